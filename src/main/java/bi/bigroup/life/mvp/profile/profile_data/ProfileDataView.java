/*
 * Lists the actions the profile data presenter can ask of its view on top of BaseMvpView: showing
 * the user and hobby lists, send success, image picking, the permission dialog and refresh.
 */
package bi.bigroup.life.mvp.profile.profile_data;

import bi.bigroup.life.data.models.user.HobbyLevel;
import bi.bigroup.life.data.models.user.HobbyType;
import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface ProfileDataView extends BaseMvpView {

    void showUserInfo(User user);

    void getHobbyTypes(List<HobbyType> hobbyTypes);

    void getHobbyLevels(List<HobbyLevel> hobbyLevels);

    void requestAddedSuccessfully();

    void selectMultipleImages();

    void showRequestPermissionDialog(boolean isRequestPermission);

    void refresh();
}
