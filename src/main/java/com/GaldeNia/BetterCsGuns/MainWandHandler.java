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
		// what 0 adds a round and 1 fires; other codes go to the base Handler.
		switch (msg.what) {
		case 0:
			wand.addAmmo();
			break;
		case 1:
			wand.fire();
			break;
		default:
			super.handleMessage(msg);
		}
	}
}
