package com.GaldeNia.BetterCsGuns;

/**
 * Posts to the wand's handler: message 0 when connected, 1 otherwise.
 */
class MessageSender implements Runnable {

	  public MessageSender(MainWand mOuter, boolean c)
	  {
	    super();
	    this.wand = mOuter;
	    connected = c;
	  }

	  public void run()
	  {
	    if (this.connected)
	    {
	      this.wand.uiHandler.sendEmptyMessage(0);
	    }
	    else
	    {
	      this.wand.uiHandler.sendEmptyMessage(1);
	    }
	  }
	
	  private boolean connected;
	  final MainWand wand;

	  }
