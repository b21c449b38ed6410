package com.GaldeNia.BetterCsGuns;

import android.widget.ImageView;
import android.widget.TextView;

//Holder for the gun list view row:
class ItemViewHolder {
	/**
	 * Plain holder for one row's views; all fields start null.
	 */
	TextView nameView;
	TextView detailView;
	ImageView iconView;
}
