package com.galtaria.eloan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app under Robolectric as a phone would: opens an activity, runs the main looper until the screen settles
 * and follows each activity that the screens start (a back stack of their controllers). Used by the start command
 * (StartApp) and by tests that drive the app from its launcher.
 */
public final class AppRun {
	/** Virtual time a settle may advance the clock by (delayed posts, animations); real quiet time that ends it. */
	private static final long CLOCK_BOUND_MS = 10000, QUIET_MS = 1000;

	/** Told of each screen once it has settled, or when it is left. */
	public interface Screens {
		void shown(Activity activity);
	}

	/** Every intent the screens started, in order (also those not followed: no component, or failed to open). */
	public final List<Intent> started = new ArrayList<Intent>();
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<ActivityController<? extends Activity>>();
	private final Screens screens;
	private Activity reported;
	private Throwable failure;

	public AppRun(Screens screens) {
		this.screens = screens;
	}

	/** The manifest's MAIN/LAUNCHER activity. */
	public static Intent launcher() {
		Application app = RuntimeEnvironment.getApplication();
		return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	}

	/** Opens an activity and settles. */
	public AppRun start(Intent intent) {
		open(intent);
		return settle();
	}

	/** Opens an activity on top (create, start, resume, visible) without settling. */
	@SuppressWarnings("unchecked")
	public Activity open(Intent intent) {
		ActivityController<? extends Activity> prev = stack.peek();
		if (prev != null) {
			prev.pause();
		}
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			stack.push(Robolectric.buildActivity(cls, intent).setup());
		} catch (Throwable e) {
			failure = new IllegalStateException("could not open " + intent, e);
			if (prev != null) {
				prev.resume();
			}
			return null;
		}
		if (prev != null) {
			prev.stop();
		}
		return top();
	}

	/** Runs the main looper until nothing moves, following started activities and closing finished ones. */
	public AppRun settle() {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		long advanced = 0;
		long quietSince = System.currentTimeMillis();
		while (failure == null && System.currentTimeMillis() - quietSince < QUIET_MS) {
			boolean busy = !main.isIdle();
			main.idle();
			if (follow() || busy) {
				quietSince = System.currentTimeMillis();
				continue;
			}
			long next = main.getNextScheduledTaskTime().toMillis();
			if (next > 0 && advanced + next - SystemClock.uptimeMillis() <= CLOCK_BOUND_MS) {
				advanced += Math.max(0, next - SystemClock.uptimeMillis());
				main.runToNextTask();
				quietSince = System.currentTimeMillis();
				continue;
			}
			sleep();
		}
		if (top() != null) {
			report(top());
		}
		return this;
	}

	/** Why the last screen that a screen started could not be opened (its layout is missing, ...), or null. */
	public Throwable failure() {
		return failure;
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.peek().get();
	}

	/** The top screen, which must be of this class. */
	public <T extends Activity> T top(Class<T> cls) {
		Activity top = top();
		if (!cls.isInstance(top)) {
			throw new AssertionError("expected " + cls.getSimpleName() + " on top, found " + top, failure);
		}
		return cls.cast(top);
	}

	/** The texts of the shown TextViews (and Buttons) under a view, in layout order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** true when the stack changed. */
	private boolean follow() {
		boolean moved = false;
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			started.add(next);
			if (next.getComponent() != null && failure == null) {
				report(top());
				open(next);
				moved = true;
			}
		}
		for (ActivityController<? extends Activity> c : new ArrayList<ActivityController<? extends Activity>>(stack)) {
			if (c.get().isFinishing()) {
				boolean wasTop = c == stack.peek();
				if (wasTop) {
					report(c.get());
					c.pause().stop();
				}
				c.destroy();
				stack.remove(c);
				if (wasTop && !stack.isEmpty()) {
					stack.peek().restart().resume();
				}
				moved = true;
			}
		}
		return moved;
	}

	private void report(Activity activity) {
		if (activity != null && activity != reported && screens != null) {
			screens.shown(activity);
		}
		reported = activity;
	}

	private static void sleep() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
