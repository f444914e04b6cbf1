/*
 * Forwards a selected support topic to the view and ignores null.
 */
package app.support.howitworks;

import mvp.BasePresenter;

public class HowItWorksPresenter extends BasePresenter<HowItWorksView> {

	public void selectTopic(SupportTopic topic) {
		if(topic == null) {
			return;
		}

		this.view.showTopic(topic);
	}
}
