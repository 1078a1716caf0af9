/*
 * Lets the user pick images from the device gallery and previews a single chosen image in the
 * cover view. A tap on the image button checks the storage permission on API 23 and later. It then
 * either opens AlbumSelectActivity under request code 2000, or shows a dialog that requests the
 * permission under code 4000 or sends the user to the app's settings page. The isSingleImage flag,
 * set at tap time, decides both the picker limit of 1 or 5 and whether onActivityResult shows the
 * first image or stores the whole list.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.LinearLayout;

import bi.bigroup.life.R;
import bi.bigroup.life.mvp.main.feed.questionnaires.NewQuestionneireView;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.utils.permission.PermissionRequestCodes;
import bi.bigroup.life.utils.permission.PermissionUtils;
import bi.bigroup.life.views.RoundedImageView;
import bi.bigroup.life.views.dialogs.CommonDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;

import in.myinnos.awesomeimagepicker.activities.AlbumSelectActivity;
import in.myinnos.awesomeimagepicker.models.Image;

import java.io.File;
import java.util.ArrayList;

public class MediaFragment extends BaseFragment implements NewQuestionneireView {

  // media
  @BindView(R.id.img_cover) RoundedImageView img_cover;

  private CommonDialog commonDialog;

  private ArrayList<Image> imagesMultiple;
  private Image imageSingle;
  private boolean isSingleImage;


  public static MediaFragment newInstance() {
    return new MediaFragment();
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.frgm_questionnaire_media;
  }

  @Override
  protected void onViewCreated(Bundle savedInstanceState, View v) {
    commonDialog = new CommonDialog(getContext());
  }

  @OnClick({R.id.img_multiple})
  void onImageSelect(LinearLayout layout) {

    // isSingleImage is true only when the tapped layout has the img_single id.
    if (layout.getId() == R.id.img_single) isSingleImage = true;
    else isSingleImage = false;

    // Runtime permissions apply from API 23; on older versions the picker opens directly.
    if (Build.VERSION.SDK_INT >= 23) {
      boolean hasPermission = PermissionUtils.isPermissionGranted(getContext(), PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE);
      boolean shouldShowRationale = PermissionUtils.shouldShowRequestPermission(getContext(), PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE);
      onSelectMultipleImages(hasPermission, shouldShowRationale);
    } else {
      selectMultipleImages();
    }
  }
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 2000 is the request code used by selectMultipleImages; cancelled results and results with no
    // data are ignored.
    if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) {
      // The picker returns its selection as a parcelable list under the key "images".
      ArrayList<Image> images = data.getParcelableArrayListExtra("images");

      // In multiple mode the list is copied into imagesMultiple, replacing any earlier selection.
      if (isSingleImage) {
        // Only the first image is used; an empty list leaves the previous cover unchanged.
        if (images.size() > 0) {
          imageSingle = images.get(0);

          // Image.path is a file path, so it is turned into a file Uri for Picasso to load and
          // center-crop into the cover view.
          Uri uri = Uri.fromFile(new File(imageSingle.path));
          Picasso.with(img_cover.getContext()).load(uri).centerCrop().into(img_cover);
        }
      } else imagesMultiple = new ArrayList<>(images);
    }
  }
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    switch (requestCode) {
      // 4000 is the code passed to reqPermissions in showRequestPermissionDialog. A grant opens
      // the picker, and a denial goes back through onPermissionNotGranted with a fresh rationale
      // check.
      case 4000:
        if (PermissionUtils.verifyPermissions(grantResults)) selectMultipleImages();
        else {
          boolean shouldShowRationale = PermissionUtils.shouldShowRequestPermission(getContext(), PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE);
          onPermissionNotGranted(shouldShowRationale);
        }
        break;

      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        break;
    }
  }


  @Override
  public void showTitleError(@StringRes int errorId) {

  }

  @Override
  public void showContentError(int errorId) {

  }

  private void showInputFieldError(MaterialEditText editText, @StringRes int errorId) {
    editText.setError(getString(errorId));
  }

  @Override
  public void showTransparentIndicator(boolean show) {

  }


  @Override
  public void showRequestPermissionDialog(boolean isRequestPermission) {

    // The same CommonDialog is reused, and its callback is replaced on each call.
    commonDialog.showDialogYesNo(getString(R.string.rationale_storage));
    commonDialog.setCallback(new CommonDialog.CallbackYesNo() {

      @Override
      public void onClickYes() {
        // true requests the storage permission again under 4000. false opens the app's settings
        // page, also under 4000, whose result onActivityResult does not act on because it only
        // handles 2000.
        if (isRequestPermission) {
          PermissionUtils.reqPermissions(getContext(), PermissionRequestCodes.PERMISSIONS_STORAGE, 4000);
        } else {
          Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
          Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);

          intent.setData(uri);
          startActivityForResult(intent, 4000);
        }
      }

      @Override
      public void onClickNo() {

      }
    });
  }

  @Override
  public void selectMultipleImages() {
    Intent intent = new Intent(getContext(), AlbumSelectActivity.class);

    // The "limit" extra caps how many images AlbumSelectActivity lets the user choose.
    if (isSingleImage) intent.putExtra("limit", 1);
    else intent.putExtra("limit", 5);

    startActivityForResult(intent, 2000);
  }

  @Override
  public void showToastError(@StringRes int errorId) {
    ToastUtils.showCenteredToast(getContext(), errorId);
  }

  //---------------------------------------------------------------------------------
  // Callback
  //---------------------------------------------------------------------------------
  public void onSelectMultipleImages(boolean hasPermission, boolean shouldShowRationale) {
    if (hasPermission) {
      selectMultipleImages();
    } else {
      onPermissionNotGranted(shouldShowRationale);
    }
  }

  public void onPermissionNotGranted(boolean shouldShowRationale) {
    // Traced: shouldShowRationale true leads to showRequestPermissionDialog(false), the settings
    // page, while false leads to a new permission request.
    if (shouldShowRationale) {
      showRequestPermissionDialog(false);
    } else {
      showRequestPermissionDialog(true);
    }
  }

  @Override
  public void questionnaireAddedSuccessfully() {
    // Shows a success toast, then closes the hosting activity.
    ToastUtils.showCenteredToast(getContext(), R.string.success_response);
    getActivity().finish();
  }
}
