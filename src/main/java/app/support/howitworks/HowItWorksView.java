/*
 * List view contract that can show the entries of one support topic.
 */
package app.support.howitworks;

import mvp.BaseListView;

public interface HowItWorksView extends BaseListView {

	void showTopic(SupportTopic topic);
}
