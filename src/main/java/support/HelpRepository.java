package support;

import bi.g_2;

import domain.FormActions;
import domain.HelpPageDetails;

import java.util.List;

/**
 * Help content read per network: single pages and the category structure.
 */
public interface HelpRepository {
    g_2<HelpPageDetails> getPage(int pageId, int networkId);

    g_2<List<FormActions>> getStructure(int networkId);
}
