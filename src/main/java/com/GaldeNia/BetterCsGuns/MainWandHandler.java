package com.GaldeNia.BetterCsGuns;

import android.os.Handler;
import android.os.Message;

//Handler to process any messages sent from various background/separate timers:
class MainWandHandler extends Handler {
	final MainWand wand;

	MainWandHandler( final MainWand wand) {
		this.wand = wand;
	}

	@Override
	public void handleMessage(Message msg) {
		// what 0 shows the tip and 1 resets state; other codes go to the base Handler.
		switch (msg.what) {
		case 0:
			wand.showTip();
			break;
		case 1:
			wand.resetState();
			break;
		default:
			super.handleMessage(msg);
		}
	}
}
