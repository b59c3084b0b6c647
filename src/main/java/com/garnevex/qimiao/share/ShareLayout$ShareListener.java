package com.garnevex.qimiao.share;

public interface ShareLayout$ShareListener {

	/**
	 * Tag is ShareLayout's button code, 1 to 4.
	 */
	void share(int tag);
}
