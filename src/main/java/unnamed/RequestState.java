/*
 * Holds one ad request's fixed state code together with its AdLoader and source string. State 1
 * counts as loading, and states 1 and 2 both count as active. Each accessor times its own body and
 * prints the elapsed milliseconds only when that exceeds the fixed threshold.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class RequestState {

	/**
	 * Set once in the constructor; isActive and isLoading read it.
	 */
	public final int state;
	public AdLoader adLoader;
	public String source;

	public RequestState(int state) {
		this.state = state;
	}

	public String getSource() {
		long startTime = System.currentTimeMillis();
		String localSource = source;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1722935624620L) {
			System.out.println(duration + "ms)");
		}
		return localSource;
	}

	public boolean isActive() {
		long timeCurrentMillis = System.currentTimeMillis();
		// True for 1 and 2, so a loading request is also active.
		boolean active = (state == 1 || state == 2);
		long duration = System.currentTimeMillis() - timeCurrentMillis;
		if (duration > 1722935624620L) {
			System.out.println(duration + "ms)");
		}
		return active;
	}

	public void setSource(String source) {
		long timeCurrentMillis = System.currentTimeMillis();
		this.source = source;
		long duration = System.currentTimeMillis() - timeCurrentMillis;
		if (duration > 1722935624620L) {
			System.out.println(duration + "ms)");
		}
	}

	public boolean isLoading() {
		long timeCurrentMillis = System.currentTimeMillis();
		// Only state 1; state 2 is active but not loading.
		boolean loading = state == 1;
		long duration = System.currentTimeMillis() - timeCurrentMillis;
		if (duration > 1722935624620L) {
			System.out.println(duration + "ms)");
		}
		return loading;
	}

	public void setAdLoader(AdLoader adLoader) {
		long timeCurrentMillis = System.currentTimeMillis();
		this.adLoader = adLoader;
		long duration = System.currentTimeMillis() - timeCurrentMillis;
		if (duration > 1722935624620L) {
			System.out.println(duration + "ms)");
		}
	}

	public AdLoader getAdLoader() {
		long timeCurrentMillis = System.currentTimeMillis();
		AdLoader localAdLoader = adLoader;
		long duration = System.currentTimeMillis() - timeCurrentMillis;
		if (duration > 1722935624620L) {
			System.out.println(duration + "ms)");
		}
		return localAdLoader;
	}
}
