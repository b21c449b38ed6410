package com.GaldeNia.BetterCsGuns;

/**
 * Posts to the wand's handler: message 0 (add a round) when addsAmmo is set, 1 (fire) otherwise.
 */
class MessageSender implements Runnable {

	  public MessageSender(MainWand wand, boolean addsAmmo)
	  {
	    super();
	    this.wand = wand;
	    this.addsAmmo = addsAmmo;
	  }

	  public void run()
	  {
	    if (this.addsAmmo)
	    {
	      this.wand.uiHandler.sendEmptyMessage(0);
	    }
	    else
	    {
	      this.wand.uiHandler.sendEmptyMessage(1);
	    }
	  }
	
	  private boolean addsAmmo;
	  final MainWand wand;

	  }
