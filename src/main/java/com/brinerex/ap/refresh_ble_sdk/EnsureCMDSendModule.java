/*
 * Runs one background thread, started by the constructor, that sends queued (MAC, bytes) commands
 * over BluetoothDeviceManager and repeats each one while it stays unacknowledged. After each new
 * send, markSendCommandAndWaitAck makes that command the waiting one with a zero resend count. The
 * loop then waits 1500 ms before each resend while mWaitingAckCommand is non-null, up to three
 * resends, then blocks on the queue for the next command. The waiting command, its counters and
 * the static flags are shared between callers and the worker thread.
 */
package com.brinerex.ap.refresh_ble_sdk;

import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.ThreadUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.ToastUtil;

import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EnsureCMDSendModule {

	private static final String TAG = EnsureCMDSendModule.class.getSimpleName();

	public static final int NUM_CMD_RESEND_INTERVAL = 1500;
	public static final int NUM_MAX_RESEND_TIMES = 3;
	public static final int NUM_CMD_EMIT_INTERVAL = 500;

	/**
	 * Resends made for the current waiting command, reset to 0 whenever a new one is marked.
	 */
	private int mCurrentCommandResendTimes = 0;;
	private int mWaitingAckCount= 0;

	// true while the waiting command is being replaced
	private static boolean sAsyncLock = false;
	/**
	 * Static monitor used only for timed waits; a notify on it from another thread ends a pause
	 * early.
	 */
	private static Object sObjLock = new Object();

	/**
	 * Bounded to 50 entries; take() parks the worker thread while it is empty.
	 */
	private BlockingQueue<androidx.core.util.Pair<String, byte[]>> mPendingSendCommands;
	private ExecutorService mService;
	private androidx.core.util.Pair<String, byte[]> mWaitingAckCommand;

	public EnsureCMDSendModule() {
		mPendingSendCommands = new ArrayBlockingQueue<>(50);
		mService = Executors.newSingleThreadExecutor();
		mService.execute(new InnerAutoResendTask());
	}

	/**
	 * Synchronized on this module; run by the worker after each new send, and callable from other
	 * threads to swap the waiting command.
	 */
	public synchronized void markSendCommandAndWaitAck(androidx.core.util.Pair<String, byte[]> command) {

		sAsyncLock = true;

		// Raises the count from 0 to 1 but leaves any count above 0 unchanged.
		mWaitingAckCount = mWaitingAckCount == 0 ? 1 : mWaitingAckCount;
		mWaitingAckCommand = command;
		mCurrentCommandResendTimes = 0;

		sAsyncLock = false;
	}

	public class InnerAutoResendTask implements Runnable {

		/**
		 * Blocks until a command is queued, writes it once, then marks it as waiting so the resend
		 * cycle starts at count 0. An interruption while blocked is printed and the method returns
		 * without sending.
		 */
		private void pickAnNewCommandAndSend() {
            // Take the next command from the queue
            try {
				androidx.core.util.Pair<String, byte[]> commmand = mPendingSendCommands.take();
				if (commmand == null) return;

				byte[] commandBytes = (byte[]) commmand.second;

				BluetoothDeviceManager.getInstance().writeBytesBy_Mac((String) commmand.first, commandBytes, null);

				markSendCommandAndWaitAck(commmand);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

		@Override
		public void run() {

			// With three resends, a command that stays unacknowledged is written four times: once
			// on pickup, then after each of three 1500 ms waits.
			final int MAX_RESEND_TIMES = NUM_MAX_RESEND_TIMES;

			while (true) {

				// Polls every 10 ms while a replacement is in progress, so the worker does not
				// read a half-updated command and count.
				if (sAsyncLock) {
					ThreadUtil.sleep(10);
					continue;
				}

				try {
					if (mWaitingAckCommand != null) {
						if (mCurrentCommandResendTimes < MAX_RESEND_TIMES) {
							synchronized (sObjLock) {
								sObjLock.wait(NUM_CMD_RESEND_INTERVAL);
							}
							// Checked again after the wait because the waiting command may have
							// been cleared meanwhile, in which case no resend happens.
							if (mWaitingAckCommand != null) {
								LogUtil.debug(TAG, "Resend instruction -> " + mCurrentCommandResendTimes + " \n" + Arrays.toString((byte[]) mWaitingAckCommand.second));
								BluetoothDeviceManager.getInstance().writeBytesBy_Mac((String) mWaitingAckCommand.first, (byte[]) mWaitingAckCommand.second, null);

								mCurrentCommandResendTimes++;
								// Goes straight back to the next resend wait, skipping the 500 ms
								// pause that follows a new send.
								continue;
							}
						} else {
							pickAnNewCommandAndSend();
						}
					} else {
						pickAnNewCommandAndSend();
					}

					// Spaces new commands at least 500 ms apart unless sObjLock is notified
					// sooner.
					synchronized (sObjLock) {
						sObjLock.wait(NUM_CMD_EMIT_INTERVAL);
					}

				} catch (InterruptedException e) {
					e.printStackTrace();
					ToastUtil.makeShortToast("INTERRUPT ERROR");
				}
			}
		}
	}
}
