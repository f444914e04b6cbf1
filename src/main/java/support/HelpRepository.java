/*
 * Contract for loading one help page and a network's help category structure, each as an
 * Observable.
 */
package support;

import io.reactivex.Observable;

import help.FormActions;
import help.HelpPageDetails;

import java.util.List;

public interface HelpRepository {
    Observable<HelpPageDetails> getPage(int pageId, int networkId);

    Observable<List<FormActions>> getStructure(int networkId);
}
