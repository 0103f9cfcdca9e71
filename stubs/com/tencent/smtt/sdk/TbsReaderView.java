// Stand-in for the X5 (TBS) document reader view, which no registry serves: it shows the file
// that openFile names with Android itself, PDF pages through android.graphics.pdf.PdfRenderer and
// text files in a TextView, each in a vertical scroll view filling this frame.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {

    /**
     * Receives the reader's actions; actionType tells which.
     */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    /** actionType sent when a file could not be shown; args is the path, result the reason */
    private static final int READER_OPEN_FAILED = 5000;

    private final ReaderCallback callback;
    private final List<Bitmap> pages = new ArrayList<>();
    private String fileType;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Whether files of this type (extension such as "pdf") can be shown.
     */
    public boolean preOpen(String type, boolean unused) {
        fileType = type == null ? "" : type.toLowerCase(Locale.US);
        return fileType.equals("pdf") || fileType.equals("txt");
    }

    /**
     * Shows the file under "filePath"; "tempPath" is a scratch folder the reader may use.
     */
    public void openFile(Bundle bundle) {
        String path = bundle == null ? null : bundle.getString("filePath");
        removeAllViews();
        recyclePages();
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            failed(path, "file not found");
            return;
        }
        try {
            if ("pdf".equals(fileType)) {
                showPdf(new File(path));
            } else {
                showText(new File(path));
            }
        } catch (Exception e) {
            failed(path, e.toString());
        }
    }

    private void showPdf(File file) throws Exception {
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer = new PdfRenderer(fd);
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        int width = getResources().getDisplayMetrics().widthPixels;
        try {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                pages.add(bitmap);
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                column.addView(image, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        } finally {
            renderer.close();
            fd.close();
        }
        addScrolling(column);
    }

    private void showText(File file) throws Exception {
        StringBuilder text = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } finally {
            reader.close();
        }
        TextView view = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        addScrolling(view);
    }

    private void addScrolling(android.view.View content) {
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(content);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void failed(String path, String reason) {
        if (callback != null) {
            callback.onCallBackAction(READER_OPEN_FAILED, path, reason);
        }
    }

    /**
     * Closes the shown document and frees its pages.
     */
    public void onStop() {
        removeAllViews();
        recyclePages();
    }

    private void recyclePages() {
        for (Bitmap bitmap : pages) {
            bitmap.recycle();
        }
        pages.clear();
    }
}
