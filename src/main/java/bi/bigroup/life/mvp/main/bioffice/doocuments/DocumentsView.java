/*
 * Declares the single extra view call that delivers a list of documents.
 */
package bi.bigroup.life.mvp.main.bioffice.doocuments;

import bi.bigroup.life.data.models.bioffice.Documents;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface DocumentsView extends BaseMvpView {
    void setDocs(List<Documents> data);
}
