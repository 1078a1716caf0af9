// Stand-in for TedBottomPicker (gun0912), which no registry here serves: only the members this app
// calls. A bottom sheet with a grid of the device's newest images (from MediaStore), led by a
// gallery tile (the system picker) and, if asked for, a camera tile. With an
// OnImageSelectedListener a tap picks one image; with an OnMultiImageSelectedListener taps select
// several and the complete button returns them. Images are returned as file Uris where their
// file is known.
package gun0912.tedbottompicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import com.squareup.picasso.Picasso;

public class TedBottomPicker extends BottomSheetDialogFragment {

    public interface OnImageSelectedListener {
        void onImageSelected(Uri uri);
    }

    public interface OnMultiImageSelectedListener {
        void onImagesSelected(ArrayList<Uri> uriList);
    }

    private static final String TAG = "TedBottomPicker";
    private static final int REQUEST_CAMERA = 7101;
    private static final int REQUEST_GALLERY = 7102;
    private static final int COLUMNS = 3;

    private static final int KIND_CAMERA = 0;
    private static final int KIND_GALLERY = 1;
    private static final int KIND_IMAGE = 2;

    /** One cell of the grid. For an image, uri is what is returned and thumbnail what is shown. */
    private static final class Tile {
        final int kind;
        final Uri uri;
        final Uri thumbnail;

        Tile(int kind, Uri uri, Uri thumbnail) {
            this.kind = kind;
            this.uri = uri;
            this.thumbnail = thumbnail;
        }
    }

    private Builder builder;
    private final List<Tile> tiles = new ArrayList<>();
    private final ArrayList<Uri> selected = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;

    public TedBottomPicker() {
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    private boolean isMulti() {
        return builder.onMultiImageSelectedListener != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listeners cannot be saved in a Bundle, so the fragment is kept across rotations.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        if (builder == null) {
            // Recreated by the system without its listeners: nothing could be reported.
            dismissAllowingStateLoss();
            return new View(context);
        }
        if (tiles.isEmpty()) {
            loadTiles(context);
        }
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(8 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        if (builder.showTitle || isMulti()) {
            LinearLayout header = new LinearLayout(context);
            header.setOrientation(LinearLayout.HORIZONTAL);
            header.setGravity(Gravity.CENTER_VERTICAL);
            header.setPadding(pad, pad, pad, pad);
            TextView title = new TextView(context);
            title.setText(isMulti() ? "Select images" : "Select an image");
            title.setVisibility(builder.showTitle ? View.VISIBLE : View.INVISIBLE);
            header.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            if (isMulti()) {
                Button done = new Button(context);
                done.setText(builder.completeButtonText);
                done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        completeMulti(new ArrayList<Uri>());
                    }
                });
                header.addView(done, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            root.addView(header, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        adapter = new TileAdapter(context.getResources().getDisplayMetrics().widthPixels / COLUMNS);
        grid.setAdapter(adapter);
        root.addView(grid, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        View content = getView();
        if (builder != null && builder.peekHeight > 0 && content != null && content.getParent() instanceof View) {
            try {
                BottomSheetBehavior.from((View) content.getParent()).setPeekHeight(builder.peekHeight);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "no bottom sheet to set the peek height on", e);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Keeps a retained dialog from being dismissed when the activity is recreated.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    private void loadTiles(Context context) {
        if (builder.showCameraTile) {
            tiles.add(new Tile(KIND_CAMERA, null, null));
        }
        tiles.add(new Tile(KIND_GALLERY, null, null));
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return;
            }
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int count = 0;
            while (count < builder.previewMaxCount && cursor.moveToNext()) {
                String path = cursor.getString(pathColumn);
                if (path == null) {
                    continue;
                }
                Uri thumbnail = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        String.valueOf(cursor.getLong(idColumn)));
                tiles.add(new Tile(KIND_IMAGE, Uri.fromFile(new File(path)), thumbnail));
                count++;
            }
        } catch (RuntimeException e) {
            // Without storage permission (SecurityException) only the gallery tile is left.
            Log.w(TAG, "cannot read images", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void onTileClicked(Tile tile) {
        switch (tile.kind) {
            case KIND_CAMERA:
                launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                break;
            case KIND_GALLERY:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                if (isMulti()) {
                    pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                launch(pick, REQUEST_GALLERY);
                break;
            default:
                if (isMulti()) {
                    if (!selected.remove(tile.uri)) {
                        selected.add(tile.uri);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    completeSingle(tile.uri);
                }
                break;
        }
    }

    private void launch(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w(TAG, "cannot open " + intent.getAction(), e);
            Toast.makeText(getContext(), "No app can do this", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (builder == null || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<Uri> picked = new ArrayList<>();
        if (requestCode == REQUEST_GALLERY) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    picked.add(toFileUri(clip.getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                picked.add(toFileUri(data.getData()));
            }
        } else if (requestCode == REQUEST_CAMERA) {
            Uri photo = savePhoto(data);
            if (photo != null) {
                picked.add(photo);
            }
        } else {
            return;
        }
        if (picked.isEmpty()) {
            return;
        }
        if (isMulti()) {
            completeMulti(picked);
        } else {
            completeSingle(picked.get(0));
        }
    }

    /** The file Uri of a picked image when MediaStore knows its file, else the Uri itself. */
    private Uri toFileUri(Uri uri) {
        if (uri == null || !"content".equals(uri.getScheme())) {
            return uri;
        }
        Cursor cursor = null;
        try {
            cursor = requireContext().getContentResolver().query(uri,
                    new String[] {MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    return Uri.fromFile(new File(path));
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot resolve " + uri, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri;
    }

    /** Saves the picture the camera app returned in the "data" extra to the cache folder. */
    private Uri savePhoto(Intent data) {
        Bundle extras = data.getExtras();
        Object picture = extras == null ? null : extras.get("data");
        if (!(picture instanceof Bitmap)) {
            return data.getData();
        }
        File file = new File(requireContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                ((Bitmap) picture).compress(Bitmap.CompressFormat.JPEG, 95, out);
            } finally {
                out.close();
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            Log.w(TAG, "cannot save the photo", e);
            return null;
        }
    }

    private void completeSingle(Uri uri) {
        if (builder.onImageSelectedListener != null) {
            builder.onImageSelectedListener.onImageSelected(uri);
        }
        dismissAllowingStateLoss();
    }

    /** Returns the selected tiles plus extra (picked outside the grid), or complains if none. */
    private void completeMulti(ArrayList<Uri> extra) {
        ArrayList<Uri> result = new ArrayList<>(selected);
        result.addAll(extra);
        if (result.isEmpty()) {
            Toast.makeText(getContext(), builder.emptySelectionText, Toast.LENGTH_SHORT).show();
            return;
        }
        builder.onMultiImageSelectedListener.onImagesSelected(result);
        dismissAllowingStateLoss();
    }

    private final class TileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int cellSize;

        TileAdapter(int cellSize) {
            this.cellSize = cellSize;
        }

        @Override
        public int getItemCount() {
            return tiles.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int margin = Math.round(context.getResources().getDisplayMetrics().density);
            FrameLayout cell = new FrameLayout(context);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, cellSize - 2 * margin);
            params.setMargins(margin, margin, margin, margin);
            cell.setLayoutParams(params);
            ImageView image = new ImageView(context);
            cell.addView(image, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Tile tile = tiles.get(position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            image.setTag(null);
            image.setAlpha(1f);
            image.clearColorFilter();
            if (tile.kind == KIND_CAMERA) {
                cell.setBackgroundColor(Color.LTGRAY);
                image.setScaleType(ImageView.ScaleType.CENTER);
                image.setImageResource(android.R.drawable.ic_menu_camera);
            } else if (tile.kind == KIND_GALLERY) {
                if (builder.galleryTileBackgroundResId != 0) {
                    cell.setBackgroundResource(builder.galleryTileBackgroundResId);
                } else {
                    cell.setBackgroundColor(Color.LTGRAY);
                }
                image.setScaleType(ImageView.ScaleType.CENTER);
                image.setImageResource(builder.galleryTile != 0
                        ? builder.galleryTile : android.R.drawable.ic_menu_gallery);
            } else {
                cell.setBackgroundColor(Color.LTGRAY);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Picasso.with(image.getContext()).load(tile.thumbnail).resize(cellSize, cellSize).centerCrop().into(image);
                if (selected.contains(tile.uri)) {
                    image.setAlpha(0.5f);
                    image.setColorFilter(0x663f51b5);
                }
            }
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTileClicked(tile);
                }
            });
        }
    }

    public static class Builder {

        private OnImageSelectedListener onImageSelectedListener;
        private OnMultiImageSelectedListener onMultiImageSelectedListener;
        private int peekHeight = -1;
        private boolean showTitle = true;
        private boolean showCameraTile;
        private String completeButtonText = "Done";
        private String emptySelectionText = "No image selected";
        private int previewMaxCount = 25;
        private int galleryTile;
        private int galleryTileBackgroundResId;

        /** @param context the screen the picker is for; it is shown by show(FragmentManager) */
        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("context is null");
            }
        }

        public Builder setOnImageSelectedListener(OnImageSelectedListener listener) {
            onImageSelectedListener = listener;
            return this;
        }

        /** Switches the picker to picking several images. */
        public Builder setOnMultiImageSelectedListener(OnMultiImageSelectedListener listener) {
            onMultiImageSelectedListener = listener;
            return this;
        }

        /** Height in pixels of the sheet when it first opens. */
        public Builder setPeekHeight(int peekHeight) {
            this.peekHeight = peekHeight;
            return this;
        }

        public Builder showTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        /** Whether the first tile takes a photo with the camera app (off unless turned on). */
        public Builder showCameraTile(boolean showCameraTile) {
            this.showCameraTile = showCameraTile;
            return this;
        }

        public Builder setCompleteButtonText(String text) {
            completeButtonText = text;
            return this;
        }

        /** Shown when the complete button is tapped with nothing selected. */
        public Builder setEmptySelectionText(String text) {
            emptySelectionText = text;
            return this;
        }

        /** How many of the newest images the grid shows. */
        public Builder setPreviewMaxCount(int count) {
            previewMaxCount = count;
            return this;
        }

        /** Drawable resource shown on the gallery tile. */
        public Builder setGalleryTile(int drawableResId) {
            galleryTile = drawableResId;
            return this;
        }

        /** Drawable or colour resource behind the gallery tile's icon. */
        public Builder setGalleryTileBackgroundResId(int resId) {
            galleryTileBackgroundResId = resId;
            return this;
        }

        public TedBottomPicker create() {
            if (onImageSelectedListener == null && onMultiImageSelectedListener == null) {
                throw new IllegalStateException("TedBottomPicker needs an image listener");
            }
            TedBottomPicker picker = new TedBottomPicker();
            picker.builder = this;
            return picker;
        }
    }
}
