package app.media3;

/**
 * Suspend block that writes the captured name into a preference editor under the name key.
 */
public final class SettingNameLambda extends suspend.SuspendLambda implements functions.Function2 {
    public final String $name;
    public Object L$0;

    public SettingNameLambda(String str, coroutines.Continuation continuation) {
        super(2, continuation);
        this.$name = str;
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        // Each run gets its own copy that holds the editor, so a single instance is never shared
        // between runs.
        SettingNameLambda settingNameLambda = new SettingNameLambda(this.$name, continuation);
        settingNameLambda.L$0 = obj;
        return settingNameLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The block never suspends, so it runs straight through and its result is Unit.
        SettingNameLambda settingNameLambda = (SettingNameLambda) create((preferences.PreferenceEditor) obj, (coroutines.Continuation) obj2);
        base.Unit unit = base.Unit.INSTANCE;
        settingNameLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        helpers.CoroutineUtils.throwOnFailure(obj);
        ((preferences.PreferenceEditor) this.L$0).put(GcWorker.NAME_KEY, this.$name);
        return base.Unit.INSTANCE;
    }
}
