/*
 * A Kotlin no-argument lambda whose kind picks what it does. Kind 0 calls the activity's
 * onBackPressed and returns Unit. Any other kind builds a FragmentHost over the activity's support
 * fragment manager and hands it a new kind-0 instance as its back action. BaseActivity wraps a
 * kind-1 instance in LazyKt.lazy, so its host is built only on first use.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import navigation.FragmentHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityNavigatorFactory extends Lambda implements Function0
{
    public final int kind;

    public final BaseActivity activity;

    public ActivityNavigatorFactory(BaseActivity activity, int kind)
    {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke()
    {
        BaseActivity activity = this.activity;
        int kind = this.kind;
        switch (kind)
        {
            case 0:
                activity.onBackPressed();
                return Unit.INSTANCE;
            default:
            {
                var fragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                return new FragmentHost(fragmentManager, new ActivityNavigatorFactory(activity, 0));
            }
        }
    }
}
