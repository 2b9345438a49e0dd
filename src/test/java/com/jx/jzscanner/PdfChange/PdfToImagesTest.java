/*
 * Exercises PDF-to-images end to end under Robolectric. makePdf writes small PDFs of single-colour
 * pages with PDFBox, openScreen walks from main through the first-start detour to
 * PdfImageActivity, and convert picks the file in PDFSearchActivity, hands its result back to the
 * screen and runs the ServiceChangePDF job by hand on the service's worker looper. Results are
 * read from the broadcast the service sends when it finishes and from the JPEGs in DCIM/JZscan,
 * whose pixels near() snaps to pure colours so JPEG loss does not matter. Two tests cover the
 * system file picker: cancelling it, and a content Uri that gives no path. The database is closed
 * before and after each test.
 */
package com.jx.jzscanner.PdfChange;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.ActivityFirstStart;
import com.jx.jzscanner.ActivityMain;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.R;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import static com.jx.jzscanner.AppTestSupport.clearFileProviderRoots;
import static com.jx.jzscanner.AppTestSupport.closeDatabase;
import static com.jx.jzscanner.AppTestSupport.nextStarted;
import static com.jx.jzscanner.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * PDF to images: PdfImageActivity, opened from the home tab, picks a PDF found on the
 * device's storage in PDFSearchActivity, and ServiceChangePDF renders it into DCIM/JZscan.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfToImagesTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Closed first so this test does not go on with a database left open by an earlier one.
        closeDatabase();
        app = RuntimeEnvironment.getApplication();
        // storage permission and all-files access are already given on this device
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        ShadowEnvironment.addExternalDir("emulated");
    }

    @After
    public void tearDown() throws Exception {
        closeDatabase();
    }

    @Test
    public void pdfOnStorageBecomesOneImagePerPageAndOneLongImage() throws Exception {
        // Two pages, red then blue, so page order can be read from colour.
        makePdf("two", null, Color.RED, Color.BLUE);
        PdfImageActivity screen = openScreen();

        // Single mode writes one JPEG per page, found below by the PDF name and a _1, _2 suffix.
        Intent done = convert(screen, R.id.change_pdf_single, "two", null);
        assertEquals(app.getString(R.string.make_success), done.getStringExtra("message_result"));
        Bitmap page1 = image("two", "_1.jpeg");
        Bitmap page2 = image("two", "_2.jpeg");
        // pages of 200 x 300 points are rendered at twice their size
        assertEquals(400, page1.getWidth());
        assertEquals(600, page1.getHeight());
        // The centre of a 400 x 600 image is (200, 300); near() turns the JPEG pixel back into a
        // pure colour.
        assertEquals(Color.RED, near(page1.getPixel(200, 300)));
        assertEquals(Color.BLUE, near(page2.getPixel(200, 300)));

        // The same screen is reused for long mode; convert drops earlier broadcasts so this run's
        // finish is the one read.
        done = convert(screen, R.id.change_pdf_long, "two", null);
        assertEquals(app.getString(R.string.make_success), done.getStringExtra("message_result"));
        Bitmap longImage = image("two", "_long.jpeg");
        assertEquals(400, longImage.getWidth());
        // The long image stacks the pages: 600 + 600 = 1200 high, at the same 400 width.
        assertEquals(page1.getHeight() + page2.getHeight(), longImage.getHeight());
        assertEquals(Color.RED, near(longImage.getPixel(200, 300)));
        // y = 900 is the centre of the second page (600 + 300), so it must be blue.
        assertEquals(Color.BLUE, near(longImage.getPixel(200, 900)));
    }

    @Test
    public void protectedPdfIsRefusedWithAWrongPasswordAndConvertsWithItsOwn() throws Exception {
        // Owner and user password are both 1234; convert first tries a wrong one and expects the
        // error label.
        makePdf("locked", "1234", Color.GREEN);
        PdfImageActivity screen = openScreen();

        Intent done = convert(screen, R.id.change_pdf_single, "locked", "1234");
        assertEquals(app.getString(R.string.make_success), done.getStringExtra("message_result"));
        assertEquals(Color.GREEN, near(image("locked", "_1.jpeg").getPixel(200, 300)));
    }

    @Test
    public void cancellingTheFilePickerKeepsTheConversionMode() throws Exception {
        PDFSearchActivity search = searchWithPickerOpen(openScreen());
        ShadowActivity.IntentForResult picker = shadowOf(search).getNextStartedActivityForResult();
        // The picker answers cancelled with no data.
        shadowOf(search).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);

        // the search screen opened again still converts to single images
        Intent again = shadowOf(search).getNextStartedActivity();
        // On cancel the search screen starts a new copy of itself with the mode extra unchanged,
        // and finishes this one.
        assertEquals(PDFSearchActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("singleChange", again.getStringExtra("ChangeService"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void aPdfPickedFromAProviderThatGivesNoPathIsReadFromItsCopy() throws Exception {
        makePdf("picked", null, Color.RED, Color.BLUE);
        PDFSearchActivity search = searchWithPickerOpen(openScreen());
        ShadowActivity.IntentForResult picker = shadowOf(search).getNextStartedActivityForResult();
        // the app's own file provider tells a file's name and size, not its path
        clearFileProviderRoots();
        Uri picked = FileProvider.getUriForFile(app, "com.jx.jzscanner.FileProvider",
                new File(Environment.getExternalStorageDirectory(), "Download/picked.pdf"));
        // The Uri is fed back as the picker's OK result, so the search screen has to read it
        // through the provider.
        shadowOf(search).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));

        ShadowDialog.getLatestDialog().findViewById(R.id.dl_pdf_page_select_yes).performClick();
        Intent result = shadowOf(search).getResultIntent();
        // filePath names a copy in the app's files directory, not the PDF in Download.
        assertEquals(new File(app.getFilesDir(), "picked.pdf").getPath(), result.getStringExtra("filePath"));
        assertEquals(1, result.getIntExtra("endPage", -1));
    }

    /** The single-image mode's search screen, with the system file picker opened from it. */
    private static PDFSearchActivity searchWithPickerOpen(PdfImageActivity screen) {
        // The single-mode row starts the search screen for a result; building the search screen
        // from that request intent gives it the mode.
        screen.findViewById(R.id.change_pdf_single).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        PDFSearchActivity search = Robolectric.buildActivity(PDFSearchActivity.class, request.intent).setup().get();
        // This button starts the system file picker for a result, which the tests then answer.
        search.findViewById(R.id.bg_search_pdf_files).performClick();
        return search;
    }

    /** A PDF of 200 x 300 point pages, each filled with one colour, in the storage's Download. */
    private void makePdf(String name, String password, int... colours) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        // Download may not exist on new storage; if it already does, mkdirs changes nothing.
        dir.mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (int colour : colours) {
                // PDF sizes are in points: 200 x 300, rendered at twice that, 400 x 600 pixels.
                PDPage page = new PDPage(new PDRectangle(200, 300));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    // PDFBox takes colour components from 0 to 1, so each 0 to 255 channel is
                    // divided by 255; Color.RED becomes (1, 0, 0).
                    content.setNonStrokingColor(Color.red(colour) / 255f, Color.green(colour) / 255f, Color.blue(colour) / 255f);
                    // The rectangle covers the whole page, so any rendered pixel of it has this
                    // colour.
                    content.addRect(0, 0, 200, 300);
                    content.fill();
                }
            }
            // Encrypted only when a password is given, using it as both owner and user password
            // with default permissions.
            if (password != null) {
                StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                document.protect(policy);
            }
            // Saved as name.pdf; the search list shows it as name alone, which is what convert
            // looks for.
            document.save(new File(dir, name + ".pdf"));
        }
    }

    /**
     * The home tab's PDF-conversion row opens PdfImageActivity, which goes through
     * ActivityFirstStart the first time in a process, which opens it again.
     */
    private PdfImageActivity openScreen() throws Exception {
        // what the welcome screen starts before it opens main
        ((MyApplication) app).init();
        ((MyApplication) app).initAd();
        // Main is built directly; its PDF row starts PdfImageActivity, whose intent nextStarted
        // picks up.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(R.id.rl_main_pdf_change).performClick();
        // This first instance matters only for the intent it starts next.
        PdfImageActivity first = Robolectric.buildActivity(PdfImageActivity.class, nextStarted(PdfImageActivity.class)).setup().get();
        Intent toStart = shadowOf(first).getNextStartedActivity();
        assertEquals(ActivityFirstStart.class.getName(), toStart.getComponent().getClassName());
        Activity start = Robolectric.buildActivity(ActivityFirstStart.class, toStart).setup().get();
        // The PdfImageActivity that ActivityFirstStart starts is the instance the tests drive.
        return Robolectric.buildActivity(PdfImageActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    /**
     * Clicks a mode, picks the PDF in the search screen (answering its password dialog, first
     * with a wrong password, which must be refused), takes all pages, hands the result back to
     * the screen and runs the conversion the screen starts. Returns the service's finishing
     * broadcast.
     */
    private Intent convert(PdfImageActivity screen, int mode, String name, String password) throws Exception {
        // Each mode row starts the search screen for a result; the request intent is kept both to
        // build that screen and to deliver its result.
        screen.findViewById(mode).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        PDFSearchActivity search = Robolectric.buildActivity(PDFSearchActivity.class, request.intent).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_PDF_files);
        // the first visit scans the storage off the main thread
        waitFor(() -> listItem(list, name) != null);
        // Looked up again because the view found inside the lambda is not kept.
        listItem(list, name).performClick();
        if (password != null) {
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            EditText input = dialog.findViewById(R.id.dl_et_content);
            // 0000 is none of the passwords these tests use, so the decrypt error must show and
            // the dialog stays open.
            input.setText("0000");
            dialog.findViewById(R.id.dl_btn_pdf_yes).performClick();
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_pdf_decrypt_error).getVisibility());
            input.setText(password);
            dialog.findViewById(R.id.dl_btn_pdf_yes).performClick();
        }
        // The page-range dialog is the latest dialog whether or not a password dialog came before
        // it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dl_pdf_page_select_yes).performClick();
        assertTrue(search.isFinishing());
        // Old broadcasts are dropped so finishBroadcast can only find the one from this run.
        shadowOf(app).clearBroadcastIntents();
        // The search screen's result intent is handed to the screen as though the search screen
        // had returned it.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());

        // the screen binds the service (to stop it) and starts the job
        Intent job = shadowOf(app).getNextStartedService();
        // Intents without an action are skipped; the job is the first started service that has
        // one.
        while (job.getAction() == null) {
            job = shadowOf(app).getNextStartedService();
        }
        // With an IntentService, startCommand only queues the job on the worker looper; nothing
        // has run yet.
        ServiceChangePDF service = Robolectric.buildService(ServiceChangePDF.class, job).create().startCommand(0, 1).get();
        // the job runs on the IntentService's own worker looper
        Looper worker = ReflectionHelpers.getField(service, "mServiceLooper");
        // Idling the worker looper runs the queued job; the finish broadcast is then polled for.
        shadowOf(worker).idle();
        waitFor(() -> finishBroadcast() != null);
        return finishBroadcast();
    }

    private static View listItem(RecyclerView list, String name) {
        // Posted adapter updates run first; then the list is measured and laid out at 1080 x 1920
        // so it has child views to search.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_pdf_name);
            // Only rows laid out in that 1080 x 1920 area are searched.
            if (name.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        // null lets waitFor keep polling.
        return null;
    }

    private Intent finishBroadcast() {
        List<Intent> sent;
        try {
            // Copied at once so the loop below never walks the live list.
            sent = new ArrayList<>(shadowOf(app).getBroadcastIntents());
        } catch (ConcurrentModificationException e) {
            // the service's thread is still sending; looked at again on the next round
            return null;
        }
        for (Intent intent : sent) {
            // Only a broadcast whose message_update is 1 counts as the finish; ones without the
            // extra read -1 and are skipped.
            if (intent.getIntExtra("message_update", -1) == 1) {
                return intent;
            }
        }
        return null;
    }

    /** The saved image of the PDF whose name ends with the given suffix. */
    private static Bitmap image(String pdfName, String suffix) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "JZscan");
        // The saved name has more between the PDF name and the suffix, so both ends are matched;
        // the first match found is decoded.
        for (File file : dir.listFiles()) {
            if (file.getName().startsWith(pdfName + "_") && file.getName().endsWith(suffix)) {
                return BitmapFactory.decodeFile(file.getPath());
            }
        }
        throw new AssertionError("no image " + pdfName + "*" + suffix);
    }

    /** The pure colour a JPEG pixel stands for. */
    private static int near(int pixel) {
        // Each channel above 128 goes to 255, else to 0; a JPEG red such as (250, 6, 3) becomes
        // (255, 0, 0), equal to Color.RED.
        return Color.rgb(Color.red(pixel) > 128 ? 255 : 0, Color.green(pixel) > 128 ? 255 : 0, Color.blue(pixel) > 128 ? 255 : 0);
    }
}
