/*
 * Test runner for every test and run under Robolectric: Robolectric's runner, except that the stand-in server's classes
 * are shared by all sandboxes, so that one server (and its state) serves every test class; and that after each test the
 * answers still on their way to the app are delivered to that test's main looper, not to the next test's; and that before
 * each test the server is up (started on the first test) and the installed app carries the certificate of the build's
 * signed package (PhonePackages).
 */
package standin;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.SandboxTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

public class StandInRunner extends RobolectricTestRunner {

	public StandInRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("standin").build();
	}

	@Override
	protected SandboxTestRunner.HelperTestRunner getHelperTestRunner(final Class<?> bootstrappedTestClass)
			throws InitializationError {
		return new HelperTestRunner(bootstrappedTestClass) {
			@Override
			protected Statement methodBlock(FrameworkMethod method) {
				final Statement test = super.methodBlock(method);
				return new Statement() {
					@Override
					public void evaluate() throws Throwable {
						StandInServer.start();
						// the installed app carries the build key's certificate (a class of the sandbox's loader)
						bootstrappedTestClass.getClassLoader().loadClass("com.galtaria.eloan.PhonePackages").getMethod("install")
								.invoke(null);
						test.evaluate();
						// the sandbox's own looper class, not this loader's
						Class<?> looper = bootstrappedTestClass.getClassLoader().loadClass("org.robolectric.shadows.ShadowLooper");
						for (int i = 0; i < 20 && StandInServer.awaitQuiet(300, 3000); i++) {
							looper.getMethod("idleMainLooper").invoke(null);
						}
					}
				};
			}
		};
	}
}
