/*
 * Keeps weakly referenced OnLocalBLEDevicesCallback listeners in a list and fans events out to
 * them by reflection. A caller invokes callInOnLocalBLEDevicesCallbackList from a method named
 * like the callback method. The stack is then read to recover that name, and the public method of
 * each live listener matching it (ignoring case) is invoked with the same arguments. The singleton
 * instance is the lock for all list access. Weak references let listeners be garbage collected
 * without unregistering.
 */
package com.brinerex.ap.refresh_ble_sdk;

import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于统一管理要对外传递的回调
 */
public final class RegisteredCallbackManager {
    private static final String TAG = RegisteredCallbackManager.class.getSimpleName();

    /**
     * Also used as the monitor in the synchronized blocks, so those blocks depend on getInstance
     * having created it.
     */
    private static volatile RegisteredCallbackManager sInstance;

    /* 添加了弱引用的回调 */
    private List<WeakReference<OnLocalBLEDevicesCallback>> mOnLocalBLEDevicesCallbackRefs = new ArrayList<>();

    private RegisteredCallbackManager() {

    }

    /**
     * Copies the list under the lock and iterates the copy, so listeners can register or
     * unregister during dispatch without disturbing the loop. Cleared references are skipped. For
     * each listener, only the first public method whose name equals methodName ignoring case is
     * invoked, and the inner loop stops after that attempt whether it succeeds or throws.
     */
    private <T> void callInCallCommon(List<WeakReference<T>> callRefs, String methodName, Object ...args) {
        LogUtil.d(TAG, "callInCallCommon -> " + methodName);
        List<WeakReference<T>> snapshot;
        synchronized (sInstance) {
            snapshot = new ArrayList<>(callRefs);
        }
        for(WeakReference<T> ref : snapshot) {
            T call = ref.get();
            if(call == null) {
                continue;
            }

            // getMethods returns public methods including inherited ones, so a matching method
            // declared in a superclass or interface is found too.
            Method[] methods = call.getClass().getMethods();
            for(Method method : methods) {

                LogUtil.d(TAG, "method name -> " + methodName);
                // Overloads are not told apart: whichever same-named method getMethods lists first
                // is used. Example: dispatching "onDeviceFound" would also match a method named
                // "ONDEVICEFOUND".
                if(method.getName().equalsIgnoreCase(methodName)) {
                    try {
                        method.invoke(call, args);
                        break;
                    } catch (IllegalAccessException e) {
                        LogUtil.d(TAG, methodName + ", reflect invoke error, caused by0 " + e.getMessage() +
                                ", method: " + methodName);
                        e.printStackTrace();
                        break;
                    } catch (InvocationTargetException e) {
                        LogUtil.d(TAG, methodName + ", reflect invoke error, caused by1 " + e.getMessage() +
                                ", method: " + methodName);
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }
    }

    public static RegisteredCallbackManager getInstance() {
        if(sInstance == null) {
            synchronized (RegisteredCallbackManager.class) {
                if(sInstance == null) {
                    sInstance = new RegisteredCallbackManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the name of the method that called callInOnLocalBLEDevicesCallbackList by finding
     * that frame and taking the one after it. Example: if onScanResult(...) calls it, the name is
     * "onScanResult", and that name is looked up on every listener. If the frame is not found,
     * index 4 is used, which assumes a stack at least five frames deep.
     */
    private String getPreviousMethodName() {
        StackTraceElement[] temp = Thread.currentThread().getStackTrace();
        // The event is the frame after callInOnLocalBLEDevicesCallbackList: index 4 on ART, 3 on a JVM.
        for (int i = 0; i < temp.length - 1; i++) {
            if (temp[i].getMethodName().equals("callInOnLocalBLEDevicesCallbackList")) return temp[i + 1].getMethodName();
        }
        return temp[4].getMethodName();
    }

    /**
     * The caller's own method name becomes the event name, so the dispatching method must share
     * its name with the listener method to deliver to.
     */
    public void callInOnLocalBLEDevicesCallbackList(Object ...args) {
        String methodName = getPreviousMethodName();
        callInCallCommon(mOnLocalBLEDevicesCallbackRefs, methodName, args);
    }

    /**
     * Returns false for null or for a listener already present by identity, and true after adding
     * a new weak reference. Cleared references are not pruned here; they stay in the list and
     * dispatch skips them.
     */
    public boolean registerOnLocalBLEDevicesCallback(OnLocalBLEDevicesCallback call) {
        if(call == null) {
            return false;
        }

        synchronized (sInstance) {
            for(WeakReference<OnLocalBLEDevicesCallback> ref : mOnLocalBLEDevicesCallbackRefs) {
                if(ref.get() == call) {;
                    LogUtil.d(TAG, "The OnLocalBLEDevicesCallback has exist in queue!");
                    return false;
                }
            }


            WeakReference<OnLocalBLEDevicesCallback> weakReference = new WeakReference<>(call);
            mOnLocalBLEDevicesCallbackRefs.add(weakReference);
        }


        return true;
    }

    /**
     * Removes the first reference whose referent is the same object and returns at once. Because
     * it returns right after remove, the loop never advances the iterator of the modified list,
     * which would otherwise throw ConcurrentModificationException. Returns false if the listener
     * is null or not found.
     */
    public boolean unregisterOnLocalBLEDevicesCallback(OnLocalBLEDevicesCallback call) {
        if(call == null) {
            return false;
        }

        synchronized (sInstance) {
            for(WeakReference<OnLocalBLEDevicesCallback> ref : mOnLocalBLEDevicesCallbackRefs) {
                if(ref.get() == call) {
                    LogUtil.d(TAG, "The OnLocalBLEDevicesCallback has been removed successfully!");
                    /* 将弱引用移出队列，并清除其内部引用 */
                    mOnLocalBLEDevicesCallbackRefs.remove(ref);
                    ref.clear();
                    return true;
                }
            }

            return false;
        }
    }
}
