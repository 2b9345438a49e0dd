/*
 * Drives ActivityEditPdf under Robolectric on folders written into the app database, then reads
 * the PDF it writes back with PDFBox to check page count, media box size, page text, embedded
 * images and encryption. Each test builds folders with folder(), then calls makePdf, which opens
 * the editor through openEditor, runs the test's Choices lambda against the loaded activity,
 * presses finish and waits for the activity to finish before returning rootPath/<name>.pdf. Saved
 * choices are checked on the FileBean row that the editor updates. setUp clears file provider
 * roots and writes the settings rows first; tearDown clears the user id on the BeanUserInfo
 * singleton, destroys the JobExecutor singleton and closes the database, so no test starts with
 * another's user or jobs.
 */
package com.jx.jzscanner.FolderImages;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.AppTestSupport;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.JobExecutor;
import com.jx.jzscanner.Login.ActivityLogin;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.Other.ActivityPdfSetting;
import com.jx.jzscanner.R;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.jx.jzscanner.AppTestSupport.clearFileProviderRoots;
import static com.jx.jzscanner.AppTestSupport.closeDatabase;
import static com.jx.jzscanner.AppTestSupport.holdJobs;
import static com.jx.jzscanner.AppTestSupport.nameInLatestDialog;
import static com.jx.jzscanner.AppTestSupport.settingsWritten;
import static com.jx.jzscanner.AppTestSupport.solids;
import static com.jx.jzscanner.AppTestSupport.tapInLatestDialog;
import static com.jx.jzscanner.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Making a folder's pages into a PDF: ActivityEditPdf's choices, saved on the folder,
 * and UtilsMakePDF.makeOnePDF writing rootPath/<name>.pdf, read back with PDFBox.
 */
@RunWith(RobolectricTestRunner.class)
public class MakePdfTest {

    private Application app;
    /**
     * Database handed back by settingsWritten; the tests read folder rows back through its DAOs
     * after each PDF is made.
     */
    private DemoDatabase db;

    @Before
    public void setUp() throws Exception {
        clearFileProviderRoots();
        app = RuntimeEnvironment.getApplication();
        // what the main screen does at start: the settings rows and rootPath
        db = settingsWritten();
    }

    @After
    public void tearDown() throws Exception {
        // Some tests make the user a member on this singleton; clearing u_id keeps the next test
        // from starting logged in.
        BeanUserInfo.getInstance().setU_id(null);
        // Ends the job executor so background work queued by this test does not run into the next
        // one.
        JobExecutor.getInstance().destroy();
        closeDatabase();
    }

    @Test
    public void twoPagesBecomePdfOfTheChosenSizeWithPageNumbers() throws Exception {
        // Two pages, whose colours come from folder(): rgb(0,120,200) and rgb(40,120,200).
        folder("报告", 2);
        File pdf = makePdf("报告", edit -> {
            choose(edit, R.id.pdf_edit_size, R.id.set_size_a5);
            choose(edit, R.id.pdf_edit_pageP, R.id.set_page_p_center);
        });

        // the choices are kept on the folder
        FileBean saved = db.fileDao().findFile("报告");
        // The A5 choice is stored as page size 2 and the centred page number as position 2.
        assertEquals(2, saved.getPageSize());
        assertEquals(2, saved.getPagePSit());
        try (PDDocument document = Loader.loadPDF(pdf)) {
            assertEquals(2, document.getNumberOfPages());
            // getPage is zero-based, so index 1 is the second page, while pageText below takes
            // 1-based page numbers.
            PDRectangle size = document.getPage(1).getMediaBox();
            // A5 is 148 x 210 mm; at 72 points to the inch that is about 419.5 x 595.3 points,
            // which is why the tolerance is 0.5.
            assertEquals(420, size.getWidth(), 0.5);   // A5 in points
            assertEquals(595, size.getHeight(), 0.5);
            // Page 1 must carry the number 1 and page 2 the number 2.
            assertTrue(pageText(document, 1).contains("1"));
            assertTrue(pageText(document, 2).contains("2"));
            // without VIP every page carries the app's watermark (turned text comes out a
            // character a line)
            assertTrue(pageText(document, 2).replaceAll("\\s", "").contains("会员去水印"));
        }
    }

    @Test
    public void onlyThePagesChosenGoIntoThePdf() throws Exception {
        // Three pages whose red components are 0, 40 and 80.
        folder("清单", 3);
        // The positions are zero-based, so the list [2] picks only the third page.
        File pdf = makePdf("清单", new ArrayList<>(Arrays.asList(2)), edit -> { });
        try (PDDocument document = Loader.loadPDF(pdf)) {
            assertEquals(1, document.getNumberOfPages());
            PDResources page = document.getPage(0).getResources();
            int images = 0;
            // Counts only image XObjects on the one page; any other XObject kind is passed over.
            for (COSName name : page.getXObjectNames()) {
                if (page.getXObject(name) instanceof PDImageXObject) {
                    images++;
                    // (150, 200) is the centre of the 300 x 400 image folder() writes, away from
                    // any edge.
                    int rgb = ((PDImageXObject) page.getXObject(name)).getImage().getRGB(150, 200);
                    // 80 is 40 * 2, the red folder() gives the page at index 2; the tolerance of 8
                    // allows small drift in the stored colour.
                    assertEquals(80, (rgb >> 16) & 0xff, 8);   // the third page's red
                }
            }
            assertEquals(1, images);
        }
    }

    @Test
    public void onlyVipSetsWatermarkOrPasswordAndThePdfThenOpensOnlyWithIt() throws Exception {
        folder("合同", 2);
        File pdf = makePdf("合同", edit -> {
            // not VIP: both lead to login instead of their dialogs
            Dialog before = ShadowDialog.getLatestDialog();
            edit.findViewById(R.id.pdf_edit_add_water).performClick();
            // getNextStartedActivity consumes the started intent, so the next assertion sees only
            // the second tap's start.
            assertEquals(ActivityLogin.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
            edit.findViewById(R.id.pdf_edit_add_password).performClick();
            assertEquals(ActivityLogin.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
            assertEquals(before, ShadowDialog.getLatestDialog());

            // a VIP user (set by the test only) gets the password dialog
            BeanUserInfo.getInstance().setU_id("7");
            BeanUserInfo.getInstance().setPermissions("1");
            edit.findViewById(R.id.pdf_edit_add_password).performClick();
            Dialog password = ShadowDialog.getLatestDialog();
            assertNotEquals(before, password);
            ((EditText) password.findViewById(R.id.et_password_make_first)).setText("abc123");
            ((EditText) password.findViewById(R.id.et_password_make_again)).setText("abc123");
            // Both entries match, so the confirm button accepts the password.
            password.findViewById(R.id.btn_password_right).performClick();

            // and a watermark made without moving its size and opacity bars
            edit.findViewById(R.id.pdf_edit_add_water).performClick();
            Dialog water = ShadowDialog.getLatestDialog();
            ((EditText) water.findViewById(R.id.et_water_make_content)).setText("机密");
            // Only the text is set; the size and opacity bars stay at the dialog's defaults.
            water.findViewById(R.id.btn_water_right).performClick();
        });

        FileBean saved = db.fileDao().findFile("合同");
        assertEquals("abc123", saved.getPassword());
        // the PDF's watermark is drawn at the dialog's default size and opacity, 28% and 40%
        assertEquals("28/40", saved.getWaterSize() + "/" + saved.getWaterAlpha());
        // Loading with no password must throw InvalidPasswordException; reaching fail means it
        // opened.
        try (PDDocument ignored = Loader.loadPDF(pdf)) {
            fail("opened without its password");
        } catch (InvalidPasswordException expected) {
            // refused
        }
        try (PDDocument ignored = Loader.loadPDF(pdf, "wrong")) {
            fail("opened with a wrong password");
        } catch (InvalidPasswordException expected) {
            // refused
        }
        // The right password opens the file with both pages in it.
        try (PDDocument document = Loader.loadPDF(pdf, "abc123")) {
            assertEquals(2, document.getNumberOfPages());
        }

        // opened again, its load ending once the screen is up, the editor marks the PDF encrypted
        holdJobs();
        // The same pages as before, so the editor reopens the PDF that was just written.
        ActivityEditPdf edit = openEditor("合同", new ArrayList<>(Arrays.asList(0, 1)));
        // The secret marker must show for a PDF that needs a password.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.pdf_edit_isSecret).getVisibility());
    }

    @Test
    public void aWideImageOnPortraitPagesIsFittedToThePageWidth() throws Exception {
        // One 400 x 300 image, wider than it is tall.
        AppTestSupport.folder(db, "横图", System.currentTimeMillis(), solids(400, 300, Color.BLUE));
        // Picks portrait pages, so the landscape image has to be scaled down to the page width.
        File pdf = makePdf("横图", edit -> choose(edit, R.id.pdf_edit_way, R.id.set_page_way_vertical));
        try (PDDocument document = Loader.loadPDF(pdf)) {
            float pageWidth = document.getPage(0).getMediaBox().getWidth();
            // the width the image is drawn at is the first number of the cm before its Do
            List<Object> tokens = new PDFStreamParser(document.getPage(0)).parse();
            float drawn = 0;
            // The loop stops at the first Do, the image draw, so drawn holds the last cm before
            // it.
            for (int i = 0; i < tokens.size() && !(tokens.get(i) instanceof Operator && ((Operator) tokens.get(i)).getName().equals("Do")); i++) {
                if (tokens.get(i) instanceof Operator && ((Operator) tokens.get(i)).getName().equals("cm")) {
                    // cm takes six operands a b c d e f; i - 6 is a, the horizontal scale, which
                    // for an unrotated image is its drawn width.
                    drawn = ((COSNumber) tokens.get(i - 6)).floatValue();
                }
            }
            // Between 80% and 100% of the page width allows margins but no overflow; the message
            // shows both numbers on failure.
            assertTrue(drawn + " in " + pageWidth, drawn > pageWidth * 0.8f && drawn <= pageWidth);
        }
    }

    @Test
    public void changedPdfSettingIsTheDefaultOfTheNextPdf() throws Exception {
        Activity setting = Robolectric.buildActivity(ActivityPdfSetting.class).setup().get();
        // The style label is filled once the stored settings have loaded, so the choices below are
        // not overwritten by that load.
        waitFor(() -> ((TextView) setting.findViewById(R.id.tv_page_p_style)).length() > 0);
        // Page numbers on the right and B5 pages become the defaults for later folders.
        choose(setting, R.id.pdf_setting_pageP, R.id.set_page_p_right);
        choose(setting, R.id.pdf_setting_page_size, R.id.set_size_b5);

        // the next folder, here made by merging two, takes the settings
        folder("甲", 1);
        folder("乙", 1);
        Intent merge = new Intent(app, ActivityFolderCombine.class);
        // The extra lists the source folders by name, in the order they are merged.
        merge.putStringArrayListExtra("FILE_EXCEL_KEY", new ArrayList<>(Arrays.asList("甲", "乙")));
        Activity combine = Robolectric.buildActivity(ActivityFolderCombine.class, merge).setup().get();
        RecyclerView order = combine.findViewById(R.id.rv_combine_folder);
        // Waits until the combine list shows both sources before finishing.
        waitFor(() -> order.getAdapter() != null && order.getAdapter().getItemCount() == 2);
        combine.findViewById(R.id.combine_folder_processing_finish_btn).performClick();
        // Names the merged folder in the dialog the finish button opens; the combine screen then
        // finishes.
        nameInLatestDialog("合并件");
        waitFor(combine::isFinishing);

        // No choices are made, so size and page number position come from the settings changed
        // above.
        File pdf = makePdf("合并件", edit -> { });
        // The right-hand position is stored as 3, next to 2 for the centre.
        assertEquals(3, db.fileDao().findFile("合并件").getPagePSit());
        try (PDDocument document = Loader.loadPDF(pdf)) {
            // One page from each merged folder.
            assertEquals(2, document.getNumberOfPages());
            // B5 is 176 x 250 mm, about 498.9 x 708.7 points.
            assertEquals(499, document.getPage(0).getMediaBox().getWidth(), 0.5);   // B5
            assertEquals(709, document.getPage(0).getMediaBox().getHeight(), 0.5);
            assertTrue(pageText(document, 2).contains("2"));
        }

        // spacing turned on shows on when the settings are opened again
        ((Switch) setting.findViewById(R.id.switch_page_space)).setChecked(true);
        Activity reopened = Robolectric.buildActivity(ActivityPdfSetting.class).setup().get();
        waitFor(() -> ((TextView) reopened.findViewById(R.id.tv_page_p_style)).length() > 0);
        assertTrue(((Switch) reopened.findViewById(R.id.switch_page_space)).isChecked());
    }

    @Test
    public void clearedWatermarkIsSavedOffTheFolder() throws Exception {
        // A one-page folder is enough for the watermark flag.
        folder("协议", 1);
        // a member, as only a test may make one
        BeanUserInfo.getInstance().setU_id("7");
        BeanUserInfo.getInstance().setPermissions("1");
        makePdf("协议", edit -> {
            edit.findViewById(R.id.pdf_edit_add_water).performClick();
            Dialog water = ShadowDialog.getLatestDialog();
            ((EditText) water.findViewById(R.id.et_water_make_content)).setText("机密");
            water.findViewById(R.id.btn_water_right).performClick();
        });
        // A watermark made in the dialog sets the flag on the folder.
        assertTrue(db.fileDao().findFile("协议").isAddWaterMask());

        // opened again with the watermark applied, which is then cleared
        makePdf("协议", edit -> {
            // With a watermark already applied, the watermark button shows the clear option in the
            // editor itself rather than the dialog.
            edit.findViewById(R.id.pdf_edit_add_water).performClick();
            edit.findViewById(R.id.pdf_dialog_clear_water_clear).performClick();
        });
        // Clearing it and finishing saves the flag as false.
        assertFalse(db.fileDao().findFile("协议").isAddWaterMask());
    }

    /**
     * The choices a test makes on the loaded editor before finish is pressed; it may throw so
     * lambdas can run assertions and calls with checked exceptions.
     */
    interface Choices {
        void make(ActivityEditPdf edit) throws Exception;
    }

    /**
     * ActivityEditPdf as a folder's share panel opens it (all pages), with the given choices made,
     * then its finish button: returns the PDF it writes.
     */
    private File makePdf(String name, Choices choices) throws Exception {
        // Builds positions 0 to n - 1 from the folder's image rows, so every page is chosen.
        ArrayList<Integer> all = new ArrayList<>();
        for (int i = 0; i < db.imageDao().findImageListSitOrderASC(name).size(); i++) {
            all.add(i);
        }
        return makePdf(name, all, choices);
    }

    /** The same with only the pages chosen in the share panel. */
    private File makePdf(String name, ArrayList<Integer> pages, Choices choices) throws Exception {
        ActivityEditPdf edit = openEditor(name, pages);
        // Runs only after openEditor has waited for the load, so the choices are not reset by it.
        choices.make(edit);
        edit.findViewById(R.id.pdf_edit_finish_btn).performClick();
        // The PDF is only complete once the editor finishes.
        waitFor(edit::isFinishing);
        File pdf = new File(MyApplication.rootPath, name + ".pdf");
        assertTrue(pdf.exists());
        return pdf;
    }

    /** ActivityEditPdf as the share panel opens it with the chosen pages, once it has loaded. */
    private ActivityEditPdf openEditor(String name, ArrayList<Integer> pages) throws Exception {
        Intent intent = new Intent(app, ActivityEditPdf.class);
        // The extras the share panel passes: the folder name, the open tag and the chosen
        // positions.
        intent.putExtra("FILE_EXCEL_KEY", name);
        intent.putExtra("OPEN_TAG", true);
        intent.putIntegerArrayListExtra("POSITION", pages);
        ActivityEditPdf edit = Robolectric.buildActivity(ActivityEditPdf.class, intent).setup().get();
        // The waiting bar goes to GONE once the folder has loaded.
        waitFor(() -> edit.findViewById(R.id.pdf_edit_waiting_pb).getVisibility() == View.GONE);
        return edit;
    }

    /** Opens a bottom dialog with one button and picks an item in it. */
    private static void choose(Activity activity, int button, int item) {
        // The button opens a bottom dialog; tapInLatestDialog then taps the item in it.
        activity.findViewById(button).performClick();
        tapInLatestDialog(item);
    }

    private void folder(String name, int pages) {
        int[] colours = new int[pages];
        for (int i = 0; i < pages; i++) {
            // Only the red channel changes, 40 per page, so each page can be told apart; the tests
            // here use at most three pages.
            colours[i] = Color.rgb(40 * i, 120, 200);
        }
        // Portrait 300 x 400 images stamped with the current time.
        AppTestSupport.folder(db, name, System.currentTimeMillis(), solids(300, 400, colours));
    }

    private static String pageText(PDDocument document, int page) throws IOException {
        PDFTextStripper stripper = new PDFTextStripper();
        // Start and end page equal limit the text to one 1-based page.
        stripper.setStartPage(page);
        stripper.setEndPage(page);
        return stripper.getText(document);
    }
}
