/*
 * Holds the per-child layout settings of a CoordinatorLayout: keyline, gravity values, anchor id,
 * inset and dodge edges, and an optional behavior object. The XML constructor reads these from
 * styled attributes. When a behavior class name is given, it resolves the name, builds the
 * behavior through a reflected two-argument constructor that is cached per thread, and then tells
 * the behavior it is attached to these params. The other constructors take only what their
 * superclass constructor copies from the source and leave every coordinator field at its default.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.render.filter.FilterUtils;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import styleable.StyleableAttrs;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public int keyline;
    public View anchorView;
    public boolean dodgeInsetChanged;
    public View dodgeView;
    public int gravity;
    public boolean hasBehavior;
    public int anchorId;
    public AssetBounds behavior;
    public boolean anchorLaidOut;
    public boolean dodgeLaidOut;
    public int insetEdge;
    public int dodgeInsetEdges;
    public int insetTop;
    public int insetLeft;
    public int anchorGravity;
    public final Rect insetRect;

    public CoordinatorLayoutParams() {
        // Here -2 for width and height is ViewGroup.LayoutParams.WRAP_CONTENT, and anchorGravity
        // and anchorId default to -1 rather than 0, as in every other constructor.
        super(-2, -2);
        this.hasBehavior = false;
        this.keyline = 0;
        this.gravity = 0;
        this.anchorGravity = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.hasBehavior = false;
        this.keyline = 0;
        this.gravity = 0;
        this.anchorGravity = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
        // Indices 0 to 6 below are positions in StyleableAttrs.layoutParamsAttrs, and each read
        // falls back to the same default assigned above when its attribute is absent.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.layoutParamsAttrs);
        this.keyline = array.getInteger(0, 0);
        this.anchorId = array.getResourceId(1, -1);
        this.gravity = array.getInteger(2, 0);
        this.anchorGravity = array.getInteger(6, -1);
        this.insetEdge = array.getInt(5, 0);
        this.dodgeInsetEdges = array.getInt(4, 0);
        // hasBehavior records only that the attribute exists; an empty value still leaves behavior
        // null, so hasBehavior can be true with no behavior.
        this.hasBehavior = array.hasValue(3);
        if (this.hasBehavior) {
            String className = array.getString(3);
            String widgetPackage = CoordinatorLayout.O;
            AssetBounds parsedBehavior;
            if (TextUtils.isEmpty(className)) {
                parsedBehavior = null;
            } else {
                // Relative names are resolved against the app package or the widget package
                StringBuilder builder;
                // For example, ".MyBehavior" in package com.example becomes
                // "com.example.MyBehavior".
                if (className.startsWith(".")) {
                    builder = new StringBuilder();
                    builder.append(context.getPackageName());
                    builder.append(className);
                    className = builder.toString();
                } else if (className.indexOf(46) < 0) {
                    widgetPackage = CoordinatorLayout.O;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        builder = new StringBuilder();
                        builder.append(widgetPackage);
                        builder.append('.');
                        builder.append(className);
                        className = builder.toString();
                    }
                }

                try {
                    // Constructors are kept by full class name in a map held per thread and
                    // created lazily, so inflating the same behavior again on one thread skips the
                    // class lookup and reflection.
                    ThreadLocal cache = CoordinatorLayout.Q;
                    Map constructors = (Map) cache.get();
                    if (constructors == null) {
                        constructors = new HashMap();
                        cache.set(constructors);
                    }

                    Constructor cached = (Constructor) constructors.get(className);
                    Constructor constructor = cached;
                    if (cached == null) {
                        // Passing false defers static initialization of the class until the
                        // constructor is first invoked.
                        Class behaviorClass = Class.forName(className, false, context.getClassLoader());
                        Constructor created = behaviorClass.getConstructor(CoordinatorLayout.P);
                        created.setAccessible(true);
                        constructors.put(className, created);
                        constructor = created;
                    }

                    // The behavior is constructed with the same context and attribute set being
                    // parsed here.
                    parsedBehavior = (AssetBounds) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    String message = FilterUtils.concat("Could not inflate Behavior subclass ", className);
                    throw new RuntimeException(message, e);
                }
            }

            this.behavior = parsedBehavior;
        }

        // Recycling happens before the attach callback, which therefore sees every field already
        // parsed.
        array.recycle();
        AssetBounds attached = this.behavior;
        if (attached != null) {
            attached.onAttachedToLayoutParams(this);
        }

    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams source) {
        super(source);
        this.hasBehavior = false;
        this.keyline = 0;
        this.gravity = 0;
        this.anchorGravity = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        this.hasBehavior = false;
        this.keyline = 0;
        this.gravity = 0;
        this.anchorGravity = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        this.hasBehavior = false;
        this.keyline = 0;
        this.gravity = 0;
        this.anchorGravity = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    /**
     * Type 0 reports anchorLaidOut, type 1 reports dodgeLaidOut, and any other value returns
     * false.
     */
    public final boolean isChildLaidOut(int type) {
        if (type != 0) {
            if (type != 1) {
                return false;
            }

            return this.dodgeLaidOut;
        } else {
            return this.anchorLaidOut;
        }
    }
}
