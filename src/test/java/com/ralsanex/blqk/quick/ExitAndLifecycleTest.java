/*
 * Checks the back key's exit dialog, the passing of other keys to the game view, and which
 * lifecycle calls reach the channel adapter and HuoUnion. ExitTrap turns the System.exit reached
 * after confirming into a SecurityException, and is removed again in every case.
 */
package com.ralsanex.blqk.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/** Back on the game, and the game activity's lifecycle reaching the channel adapter. */
@RunWith(RobolectricTestRunner.class)
public class ExitAndLifecycleTest {

	/** Turns System.exit into an exception, so that the test run's JVM goes on. */
	@DoNotInstrument
	private static class ExitTrap extends SecurityManager {
		/**
		 * Every other permission is allowed, so installing this manager changes nothing but exit.
		 */
		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			// The status is put in the message, so the test can check that the process would end
			// with 0.
			throw new SecurityException("exit " + status);
		}
	}

	/**
	 * Both the key down and the key up must be consumed by the activity; idling lets what they
	 * post run, and the latest dialog is then HuoUnion's exit panel.
	 */
	private static AlertDialog pressBack(XiaZhiGuMainActivity activity) {
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		Game.idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void backOpensTheExitDialogWhoseCancelFailsAndConfirmExits() {
		ActivityController<XiaZhiGuMainActivity> main = Game.start();
		XiaZhiGuMainActivity activity = main.get();
		// Cancel answers onExitGameResult(0): the dialog has been shown once, the channel logs its
		// exit failure and the activity keeps running.
		pressBack(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Game.idle();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertTrue(Game.logs(Game.CHANNEL_TAG).contains("exit failed :"));
		assertFalse(activity.isFinishing());

		pressBack(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The trap goes in only now, since the exit runs from what idling processes, and the
		// finally block takes it out so the test JVM can end normally.
		System.setSecurityManager(new ExitTrap());
		try {
			Game.idle();
			fail("the process was not ended");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// Before exiting, the activity started itself again; handing it that intent is expected to
		// finish it.
		Intent exit = shadowOf(activity).getNextStartedActivity();
		assertEquals(XiaZhiGuMainActivity.class.getName(), exit.getComponent().getClassName());
		main.newIntent(exit);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void keysOtherThanBackReachTheGame() {
		XiaZhiGuMainActivity activity = Game.start().get();
		View game = new View(activity);
		game.setFocusableInTouchMode(true);
		activity.setContentView(game);
		game.requestFocus();
		Game.idle();
		List<Integer> keys = new ArrayList<>();
		// The listener returns the result of add, which is true, so the key counts as consumed by
		// the view.
		game.setOnKeyListener((view, keyCode, event) -> keys.add(keyCode));
		// Volume up is not back, so the activity is expected to pass it to the focused view
		// unchanged.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(List.of(KeyEvent.KEYCODE_VOLUME_UP), keys);
	}

	/**
	 * Keeps only entries starting with "on", dropping other log lines under the same tag, such as
	 * the float button calls.
	 */
	private static List<String> lifecycleCalls(String tag) {
		List<String> calls = new ArrayList<>();
		for (String message : Game.logs(tag)) {
			if (message.startsWith("on")) {
				calls.add(message);
			}
		}
		return calls;
	}

	@Test
	public void everyLifecycleCallReachesTheActivityAdapter() {
		ActivityController<XiaZhiGuMainActivity> main = Game.start();
		main.pause().stop().restart().resume().newIntent(new Intent());
		Intent request = new Intent(Intent.ACTION_PICK);
		// Request code 7 and a result of 0 with no data are what HuoUnion's log must show as
		// "onActivityResult: 7, 0".
		main.get().startActivityForResult(request, 7);
		shadowOf(main.get()).receiveResult(request, 0, null);
		main.pause().stop().destroy();

		// The channel adapter gets every call in order, starting with onApplicationInit; HuoUnion
		// only gets the restart, the new intent and the activity result.
		assertEquals(List.of("onApplicationInit", "onCreate", "onStart", "onResume", "onPause",
				"onStop", "onRestart", "onStart", "onResume", "onNewIntent", "onActivityResult",
				"onPause", "onStop", "onDestroy"), lifecycleCalls(Game.CHANNEL_TAG));
		assertEquals(List.of("onRestart", "onNewIntent", "onActivityResult: 7, 0"),
				lifecycleCalls("HuoUnion"));
		// One connection passed to unbindService after destroy shows the activity released its
		// service binding.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections()
				.size());
	}
}
