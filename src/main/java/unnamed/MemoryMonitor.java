/*
 * Builds a text summary of the current process's memory use and separately clears an input-method
 * reference kept for an activity. The constructor records this process's id and resolves, by
 * reflection, a method taking an int array on a class named by a decoded string.
 * getProcessMemoryInfo invokes that method on the stored system service with the pid array, and
 * describeMemory formats its fields and adds heap figures from Runtime and Debug. closeInputMethod
 * is static and shares no state with the rest.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryMonitor {
	public Method processMemoryInfoMethod;
	public ActivityManager activityManager;
	public int[] pids;
	
	public MemoryMonitor(Context context) {

		processMemoryInfoMethod = null;
		activityManager = null;
		pids = null;
		
		// An exception skips every later assignment, so the fields after the failing step stay
		// null, and the memory methods then return null.
		try {
			activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
			// The array holds one entry, this process's id, so the reflected call's result is read
			// only at index 0.
			pids = new int[1];
			pids[0] = android.os.Process.myPid();
			Class<?> clazz = Class.forName(StringDecoder.decode(""));
			
			// resolved by reflection; stays null if the lookup fails
			processMemoryInfoMethod = clazz.getDeclaredMethod(StringDecoder.decode(""), 
					int[].class);
		} catch (Exception ex) {
			
		}
	}
	
	public static void closeInputMethod(Activity activity) {
		if (activity == null)
			return;
		
		// Because count is pre-incremented and the loop stops at 5, the body runs at most four
		// times.
		int count = 0;
		
		// up to four attempts; stops once the field has been cleared
		while (++count != 5) {
			try {
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode(""));
				
				if (imm != null) {
					Method methodHideSoftInput = InputMethodManager.class.getMethod(StringDecoder.decode(""), IBinder.class);
				
					if (methodHideSoftInput != null)
						methodHideSoftInput.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
				
					Field editServedView = InputMethodManager.class.getDeclaredField(StringDecoder.decode(""));
				
					if (editServedView != null) {
						editServedView.setAccessible(true);
						editServedView.set(imm, null);
						break;
					}
				}
			} catch (Exception ex) {
				// A failed attempt is printed and the loop tries again, so the field is only
				// cleared by a pass that completes without an exception.
				ex.printStackTrace();
			}
		}
	}
	
	public String describeMemory() {
		Debug.MemoryInfo memInfo = getProcessMemoryInfo();
		
		if (memInfo != null) {
			String result = StringDecoder.decode("") + memInfo.dalvikPss + 
					StringDecoder.decode("") + memInfo.dalvikSharedDirty + 
					StringDecoder.decode("") + memInfo.dalvikPrivateDirty + 
					StringDecoder.decode("") + memInfo.nativePss + 
					StringDecoder.decode("") + memInfo.nativeSharedDirty + 
					StringDecoder.decode("") + memInfo.nativePrivateDirty + 
					StringDecoder.decode("") + memInfo.otherPss + 
					StringDecoder.decode("") + memInfo.otherSharedDirty + 
					StringDecoder.decode("") + memInfo.otherPrivateDirty + 
					StringDecoder.decode("");
		
			long total = Runtime.getRuntime().totalMemory();
			
			long free = Runtime.getRuntime().freeMemory();
			
			// Total and used are divided by 1024 twice, giving megabytes. Free is divided once,
			// giving kilobytes, so 2097152 bytes shows as 2048.0.
			result += StringDecoder.decode("") + (float)total / 1024.0f / 1024.0f + StringDecoder.decode("");
			result += StringDecoder.decode("") + (float)(total - free) / 1024.0f / 1024.0f + StringDecoder.decode("");
			result += StringDecoder.decode("") + (float)free / 1024.0f + StringDecoder.decode("");

			// Shifting right by 10 divides by 1024, turning bytes into kilobytes, so 4194304
			// becomes 4096.
			long nativeTotal = Debug.getNativeHeapSize() >> 10;
			long nativeUsed = Debug.getNativeHeapAllocatedSize() >> 10;
			long nativeFree = Debug.getNativeHeapFreeSize() >> 10;
			
			result += StringDecoder.decode("") + nativeTotal + 
					StringDecoder.decode("") + nativeUsed + 
					StringDecoder.decode("") + nativeFree + StringDecoder.decode("");
			
			return result;
		}
		
		return null;
	}
	
	public final Debug.MemoryInfo getProcessMemoryInfo() {
		if (processMemoryInfoMethod == null) 
			return null;
		
		try {
			Debug.MemoryInfo[] memInfo = 
					(Debug.MemoryInfo[]) processMemoryInfoMethod.invoke(activityManager, pids);
			
			// Any failure in the reflected call or the cast ends in the catch, and the method
			// returns null.
			return memInfo[0];
		} catch (Exception ex) {
	
		}
		
		return null;
	}
}
