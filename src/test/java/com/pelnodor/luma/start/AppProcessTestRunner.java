package com.pelnodor.luma.start;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric's runner, starting the app's process as Android does: the content providers the
 * manifest declares (FirebaseInitProvider, which initializes the default FirebaseApp) are created
 * before Application.onCreate, and each activity gets its own context, tied to the display (the
 * panes read their display size from it). Robolectric does either only when asked
 * (AndroidTestEnvironment.setInstallContentProviders, robolectric.createActivityContexts; both off
 * for tests by default). The app's process-wide singletons start empty for each test, and the
 * device's AndroidKeyStore is a fresh in-memory one (TestAndroidKeyStore).
 */
public class AppProcessTestRunner extends RobolectricTestRunner {

    private Sandbox sandbox;

    public AppProcessTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // The environment lives in the sandbox's class loader: its setter is called by name.
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        System.setProperty("robolectric.createActivityContexts", "true");
        // Each test is a new process: the previous test's app singletons (the component LumaApp keeps,
        // the default FirebaseApp) go, as Robolectric keeps static state between tests of a sandbox.
        sandbox.bootstrappedClass(app.di2.ServiceHolder.class).getField("sharedInstance").set(null, null);
        // The screens' cached holder of that component (ApiModule.componentHolder) goes with it.
        sandbox.bootstrappedClass(api.ApiModule.class).getField("componentHolder").set(null, null);
        sandbox.bootstrappedClass(com.google.firebase.FirebaseApp.class).getMethod("clearInstancesForTest").invoke(null);
        // The import service's component, which a service never destroyed in a test leaves behind.
        Class<?> importHolder = sandbox.bootstrappedClass(u8.ImportServiceComponentHolder.class);
        importHolder.getMethod("setComponent", sandbox.bootstrappedClass(b7.ImportServiceComponent.class))
                .invoke(importHolder.getField("INSTANCE").get(null), new Object[]{null});
        // The project lock (ProjectInteractor.ioDispatcher): an edit the previous test left queued keeps it held.
        Object lock = sandbox.bootstrappedClass(app.playback.ProjectInteractor.class).getField("ioDispatcher").get(null);
        Class<?> mutex = sandbox.bootstrappedClass(kotlinx.coroutines.sync.Mutex.class);
        if ((Boolean) mutex.getMethod("isLocked").invoke(lock)) {
            mutex.getMethod("unlock", Object.class).invoke(lock, new Object[]{null});
        }
        // androidx.startup's initializers run again for the new app (InitializationProvider), and the process lifecycle
        // they start attaches to it as at a process start: no activity started, its observers gone.
        field(sandbox, androidx.startup.AppInitializer.class, "sInstance").set(null, null);
        ((java.util.concurrent.atomic.AtomicBoolean) field(sandbox, androidx.lifecycle.LifecycleDispatcher.class, "initialized").get(null)).set(false);
        Object process = sandbox.bootstrappedClass(androidx.lifecycle.ProcessLifecycleOwner.class).getMethod("get").invoke(null);
        Object registry = sandbox.bootstrappedClass(androidx.lifecycle.LifecycleRegistry.class)
                .getConstructor(sandbox.bootstrappedClass(androidx.lifecycle.LifecycleOwner.class)).newInstance(process);
        for (Object[] state : new Object[][]{{"startedCounter", 0}, {"resumedCounter", 0}, {"pauseSent", true}, {"stopSent", true}, {"registry", registry}}) {
            field(sandbox, androidx.lifecycle.ProcessLifecycleOwner.class, (String) state[0]).set(process, state[1]);
        }
        // The device's AndroidKeyStore (Robolectric has none) for the encrypted preferences' master key.
        sandbox.bootstrappedClass(com.pelnodor.luma.security.TestAndroidKeyStore.class).getMethod("install").invoke(null);
        this.sandbox = sandbox;
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // The gallery's tutorial prompt was answered in an earlier session, unless the test is of the first start.
        if (method.getAnnotation(FirstStart.class) == null) {
            sandbox.bootstrappedClass(StartScreen.class).getMethod("tutorialAnswered").invoke(null);
        }
    }

    /** A test of the app's first start: the gallery's tutorial prompt is left unanswered (its stored flag unset). */
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
    public @interface FirstStart {
    }

    private static Field field(Sandbox sandbox, Class<?> type, String name) throws NoSuchFieldException {
        Field field = sandbox.bootstrappedClass(type).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        // As the process ends: the activities the test left end before the next test's application
        // starts (a traversal of their windows then would find no application).
        try {
            sandbox.bootstrappedClass(StartScreen.class).getMethod("endActivities").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }
}
