/*
 * Contract for paged partner lists and for the category and city lists; implementations receive
 * their API through setAPI.
 */
package bi.bigroup.life.data.repository.BiClub;

import bi.bigroup.life.data.models.user.biClub.BiCLubPartners;
import bi.bigroup.life.data.models.user.biClub.Categories;
import bi.bigroup.life.data.models.user.biClub.Cities;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import rx.Observable;

public interface BiClubPartnersRepository {
    void setAPI(API api);

    /**
     * BiClubPartnersImpl sends only the first entry of sort, so it needs a list with at least one
     * entry.
     */
    Observable<List<BiCLubPartners>> getPartnersList(int page, int per_page, List<String> sort, String search);

    Observable<List<Categories>> getCategories();

    Observable<List<Cities>> getCities();
}
