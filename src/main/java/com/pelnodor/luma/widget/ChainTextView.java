package com.pelnodor.luma.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.volume.ChainItem;
import app.volume.ChainTextSavedState;
import app.volume.ChainTextUpdateTask;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One-line path text ("A / B / C") built from a chain of items. When the joined text is wider than
 * the view, the item at ellipsizeIndex becomes the ellipsis string and the items after it are
 * dropped until the text fits (ChainTextUpdateTask mode 0 does the shortening after layout). A tap
 * reports the index of the tapped item in the full chain.
 */
public final class ChainTextView extends AppCompatTextView {
    /** Index reported for no item; the ellipsis itself stands for no single item. */
    public static final int NO_SELECTION = -1;

    /** The full chain as set. */
    public List chain = new ArrayList();
    /** The items shown, after shortening. */
    public List chainItems = new ArrayList();
    /** True once the shortening has put the ellipsis in. */
    public boolean ellipsizeEnabled;
    public String ellipsizeString = "…";
    public int ellipsizeIndex = 1;
    private String chainSeparator = " / ";
    private Function1 onChainItemClickListener;

    public ChainTextView(Context context) {
        this(context, null);
    }

    public ChainTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setSingleLine(true);
        setOnTouchListener(new ItemTouchListener());
    }

    public final String getChainSeparator() {
        return this.chainSeparator;
    }

    public final void setChainSeparator(String separator) {
        this.chainSeparator = separator;
        relayout();
    }

    public final String getEllipsizeString() {
        return this.ellipsizeString;
    }

    public final void setEllipsizeString(String ellipsis) {
        this.ellipsizeString = ellipsis;
        relayout();
    }

    public final int getEllipsizeIndex() {
        return this.ellipsizeIndex;
    }

    /** Sets the chain from the item texts, e.g. folder names from the root down. */
    public final void setChain(List texts) {
        ArrayList items = new ArrayList(texts.size());
        for (Object text : texts) {
            items.add(new ChainItem((String) text));
        }
        this.chain = items;
        relayout();
    }

    public final void setOnChainItemClickListener(Function1 listener) {
        this.onChainItemClickListener = listener;
    }

    private void relayout() {
        post(new ChainTextUpdateTask(this, 0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            relayout();
        }
    }

    /** Index in the full chain of the shown item at x, or NO_SELECTION. */
    private int itemIndexAt(float x) {
        float end = getPaddingLeft();
        float separatorWidth = getPaint().measureText(this.chainSeparator);
        int shown = this.chainItems.size();
        for (int i = 0; i < shown; i++) {
            end += getPaint().measureText(((ChainItem) this.chainItems.get(i)).text);
            if (x <= end + separatorWidth / 2.0f) {
                if (!this.ellipsizeEnabled || i < this.ellipsizeIndex) {
                    return i;
                }
                if (i == this.ellipsizeIndex) {
                    return NO_SELECTION;
                }
                // Items after the ellipsis are the last ones of the chain.
                return this.chain.size() - (shown - i);
            }
            end += separatorWidth;
        }
        return NO_SELECTION;
    }

    private final class ItemTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && onChainItemClickListener != null) {
                int index = itemIndexAt(event.getX());
                if (index != NO_SELECTION) {
                    onChainItemClickListener.invoke(Integer.valueOf(index));
                }
            }
            return onChainItemClickListener != null;
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return new ChainTextSavedState(this.chainSeparator, this.ellipsizeString, this.ellipsizeIndex, this.chain,
                super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof ChainTextSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        ChainTextSavedState saved = (ChainTextSavedState) state;
        super.onRestoreInstanceState(saved.superState);
        this.chainSeparator = saved.chainSeparator;
        this.ellipsizeString = saved.ellipsizeString;
        this.ellipsizeIndex = saved.ellipsizeIndex;
        this.chain = new ArrayList(saved.chain);
        relayout();
    }
}
