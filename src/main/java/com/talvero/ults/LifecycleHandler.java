package com.talvero.ults;

/**
 * Called by BaseActivity at each step of the activity's lifecycle.
 */
public interface LifecycleHandler {
	/**
	 * These run in the activity's own lifecycle order, onCreated first and onDestroyed last.
	 */
	void onCreated();

	void onStarted();

	void onResumed();

	void onPaused();

	void onStopped();

	void onDestroyed();
}
