/*
 * The start and stop pair shared by the guide window and the animated guide view it delegates to.
 */
package com.pelrora.sercurity.internet.netcut.ui.view.guide;

public interface GuideController {
	
   public void startGuide();
   
   public void stopGuide();
   
}
