/*
 * Turns a stored document's page images into a PDF file, and reads the page count and password
 * state of existing PDFs. makeOnePDF takes each page's edited image bytes, or the original bytes
 * when there is no edit (backImageData). It reads the file's layout settings and the shared
 * padding setting from the database, opens a writer on the path from makeFilePath and lays one
 * image per page through an iText Document in one of three orientation modes. A FinishEventHandler
 * registered for page ends stamps each finished page with its number and a tiled diagonal
 * watermark, using the font and position fields that makeOnePDF sets first. getSaveType chooses
 * between the file's own watermark and password and a fixed watermark with no encryption. The
 * lists, writer, document and settings are instance fields, so each call overwrites the state of
 * the previous one.
 */
package com.jx.jzscanner.Utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.util.TypedValue;

import com.itextpdf.io.font.PdfEncodings;
import com.itextpdf.io.image.ImageData;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.crypto.BadPasswordException;
import com.itextpdf.kernel.events.Event;
import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.ReaderProperties;
import com.itextpdf.kernel.pdf.WriterProperties;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.kernel.pdf.extgstate.PdfExtGState;
import com.itextpdf.layout.Canvas;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.property.AreaBreakType;
import com.itextpdf.layout.property.HorizontalAlignment;
import com.itextpdf.layout.property.TextAlignment;
import com.jx.jzscanner.Bean.FileBean;
import com.jx.jzscanner.Database.DemoDatabase;
import com.jx.jzscanner.Login.BeanUserInfo;
import com.jx.jzscanner.MyApplication;
import com.jx.jzscanner.Productservice.ProServiceInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class UtilsMakePDF {
    private static final String TAG = "UtilsMakePDF";
    private DemoDatabase demoDatabase;
    private Context context;
    /**
     * Edited image bytes, one entry per page in page order; a null entry makes backImageData use
     * the entry at the same index in oriList.
     */
    private List<byte[]> editList;
    /**
     * Original image bytes, indexed like editList.
     */
    private List<byte[]> oriList;
    private PdfDocument pdfDocument;
    private Document document;
    private PdfWriter pdfWriter;
    /**
     * While pageWay 0 lays out images, records whether the current default page size is landscape,
     * so each next image's orientation can be compared with the page it will land on.
     */
    private boolean isNowHorizontal = false;
    /**
     * These three values are subtracted from the page width, subtracted from the page height and
     * used as each image's top margin; they start at 0 and makeOnePDF sets them to 50, 80 and 36
     * points when padding is on. On an A4 portrait page (595 × 842 points) with padding, an image
     * is fitted to 545 wide or 762 high.
     */
    private float paddingLeftRight = 0;
    private float paddingTop = 0;
    private float marginTop = 0;
    /**
     * Page-number position read by FinishEventHandler: 0 draws none, 1 near the left edge, 2 from
     * the middle, any other value near the right edge.
     */
    private int pagePSit = 0;
    /**
     * Layout mode: 0 gives each page the orientation of its image, 1 makes every page landscape,
     * any other value makes every page portrait.
     */
    private int pageWay = 0;
    /**
     * Page size code, turned into A3, A4, A5, B4 or B5 by returnPageSize.
     */
    private int pageSize = 1;
    /**
     * The padding setting, read in makeOnePDF from the setting shared by all files.
     */
    private boolean pagePadding = false;
    /**
     * While true, makeOnePDF ignores its list arguments and reloads both lists from the database.
     * It starts false, so the pages chosen in a share panel or ActivityEditPdf are the ones used.
     */
    private boolean isSelectImage = false;

    /**
     * Results of getSaveType: IsVIP uses the file's own watermark settings and password, noVIP
     * uses a fixed watermark and no encryption.
     */
    private static final int IsVIP = 0;
    private static final int noVIP = 1;
    /**
     * Loaded by makeOnePDF and used by FinishEventHandler for page numbers and watermark text, so
     * it has to be set before any page is finished.
     */
    private PdfFont pdfFont;
    private PdfPage pdfPage;

    /**
     * Clears isSelectImage, so the next makeOnePDF uses the lists passed to it.
     */
    public void setSelectFile() {
        isSelectImage = false;
    }
    /**
     * The Context is needed for the database and, in FinishEventHandler, for the display metrics.
     */
    public UtilsMakePDF(Context context) {
        this.context = context;
        demoDatabase = DemoDatabase.getDatabase(context);
    }

    /**
     * For reading existing PDFs only (isPDFEncrypted, getPdfPageCount, countLongSize); makeOnePDF
     * needs the Context form.
     */
    public UtilsMakePDF() {
    }

    /**
     * 1 when the file opens only with a password, 0 when it opens without one, -1 when it cannot
     * be read.
     */
    public int isPDFEncrypted(String filePath) {
        try {
            // Opening with no password succeeds only for a file that needs none.
            getPdfPageCount(filePath, null);
            return 0;
        } catch (BadPasswordException e) {
            return 1;
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    /**
     * A null password opens the file as unprotected. A wrong or missing password throws
     * BadPasswordException.
     */
    public int getPdfPageCount(String filePath, String password) throws IOException {
        ReaderProperties readerProperties = new ReaderProperties();
        if (password != null) {
            // The password is turned into bytes with the platform's default charset.
            readerProperties.setPassword(password.getBytes());
        }
        PdfReader reader = new PdfReader(filePath, readerProperties);
        PdfDocument pdf = new PdfDocument(reader);
        int count = pdf.getNumberOfPages();
        pdf.close();
        reader.close();
        return count;
    }

    /**
     * How many pages, from the first, fit into one long image in the memory left. Each page is
     * rendered at twice its size in points with 4 bytes a pixel, and all of them stay in memory
     * while the long image, as large again, is drawn. -1 when the file cannot be read.
     */
    public int countLongSize(Context context, String filePath, String password) {
        Runtime runtime = Runtime.getRuntime();
        // Memory the process can still claim: the heap limit minus what is in use now.
        long free = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
        try {
            ReaderProperties readerProperties = new ReaderProperties();
            if (password != null) {
                readerProperties.setPassword(password.getBytes());
            }
            PdfReader reader = new PdfReader(filePath, readerProperties);
            PdfDocument pdf = new PdfDocument(reader);
            long need = 0;
            int count = 0;
            // iText numbers pages from 1.
            for (int i = 1; i <= pdf.getNumberOfPages(); i++) {
                Rectangle pageSize = pdf.getPage(i).getPageSize();
                // Width and height are truncated to whole points before doubling. Example: an A4
                // page of 595 × 842 points gives 1190 × 1684 pixels × 4 bytes × 2, about 16 MB.
                // With 100 MB free the loop counts 6 pages (about 96 MB) and stops at the seventh
                // (about 112 MB).
                need += (long) ((int) pageSize.getWidth() * 2) * ((int) pageSize.getHeight() * 2) * 4 * 2;
                // The first page that does not fit ends the count, even when a later, smaller page
                // would fit.
                if (need > free) {
                    break;
                }
                count++;
            }
            pdf.close();
            reader.close();
            return count;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Builds one PDF per name in list order, reading both image lists from the database for each
     * name.
     */
    public void makePDFs(List<String> nameList) {
        int size = nameList.size();
        for (int i = 0; i < size; i++) {
            String fileName = nameList.get(i);
            List<byte[]> edit = demoDatabase.imageDao().findImageEditOrderASC(fileName);
            List<byte[]> ori = demoDatabase.imageDao().findImageOriOrderASC(fileName);
            setSelectFile();
            makeOnePDF(fileName, edit, ori);
        }
    }
    /**
     * Writes fileName.pdf from the given page images; edit and ori must be parallel lists, and the
     * page count comes from edit. The order matters: load the font, choose the lists, read the
     * settings, open the writer, register the page-end handler before the Document adds its first
     * page, and close the Document last, which finishes the file.
     */
    public void makeOnePDF(String fileName, List<byte[]> edit, List<byte[]> ori) {
        try {
            // Loads the font from the app's assets with Identity-H encoding, which addresses
            // glyphs by ID so that Chinese watermark text can be drawn. If loading fails the error
            // is only printed and pdfFont keeps its earlier value.
            pdfFont = PdfFontFactory.createFont("assets/fonts/SourceHanSansCN-Normal.ttf", PdfEncodings.IDENTITY_H, false);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "makeOnePDF: ");
        // With isSelectImage false, its starting value and the one setSelectFile restores, the
        // lists passed in are used as they are.
        if (isSelectImage) {
            editList = demoDatabase.imageDao().findImageEditOrderASC(fileName);
            oriList = demoDatabase.imageDao().findImageOriOrderASC(fileName);
        } else {
            editList = edit;
            oriList = ori;
        }

        // The file's record supplies the page-number position, layout mode, page size, password
        // and watermark settings.
        FileBean fileBean = demoDatabase.fileDao().findFile(fileName);

        pagePSit = fileBean.getPagePSit();
        pageWay = fileBean.getPageWay();
        pageSize = fileBean.getPageSize();
        // Padding is one setting shared by all files; it is not stored per file.
        pagePadding = demoDatabase.pdfSetDao().findPadding();

        String waterStr;
        int textSize;
        float fillingAlphaConstant;

        // The number of pages to write. In pageWay 0 image 0 is read before the loop, so that mode
        // needs at least one page.
        int size = edit.size();


        try {
            // getSaveType is asked here to decide encryption, and again below to decide the
            // watermark.
            switch (getSaveType()) {
                case IsVIP:
                    // A non-empty password encrypts the file with the same bytes as both user and
                    // owner password; a null or empty password writes the file unprotected.
                    String password = fileBean.getPassword();
                    if (password != null && !password.isEmpty()) {
                        // 2 为 AES-128 加密
                        pdfWriter = new PdfWriter(makeFilePath(fileName), new WriterProperties().setStandardEncryption(password.getBytes(), password.getBytes(),
                                18, 2));
                    } else {
                        pdfWriter = new PdfWriter(makeFilePath(fileName));
                    }
                    break;
                case noVIP:
                    pdfWriter = new PdfWriter(makeFilePath(fileName));
                    break;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // A new PdfDocument is made for each call. Closing the Document at the end of each branch
        // closes it and the writer, which completes the file.
        pdfDocument = new PdfDocument(pdfWriter);

        switch (getSaveType()) {
            case IsVIP:
                DeviceRgb deviceRgb2;
                deviceRgb2 = returnColor(fileBean.getWaterColor());
                waterStr = fileBean.getWaterContent();
                textSize = fileBean.getWaterSize();
                // The stored alpha is a percentage, so 40 becomes 0.4 fill and stroke opacity.
                fillingAlphaConstant = fileBean.getWaterAlpha() * 0.01f;
                FinishEventHandler finishEventHandler2 = new FinishEventHandler(deviceRgb2, fillingAlphaConstant, waterStr, textSize);
                if (pagePadding) {
                    paddingLeftRight = 50f;
                    paddingTop = 80f;
                    marginTop = 36f;
                }
                // The handler is registered before the Document exists, so it runs for every page,
                // the first one included, as each is finished.
                pdfDocument.addEventHandler(PdfDocumentEvent.END_PAGE, finishEventHandler2);
                // Each page takes its image's orientation. The first image picks the Document's
                // starting size, and each later image is compared with the current orientation
                // (isNowHorizontal), so the default page size is rotated only when the orientation
                // changes.
                if (pageWay == 0) {

                        ImageData imageData = backImageData(0);
                        Image image = new Image(imageData);
                        isNowHorizontal = false;
                        // A wide first image opens the Document on the rotated, landscape size.
                        // The Document makes that the PdfDocument's default size, which the
                        // scaling lines below read.
                        if (image.getImageWidth() > image.getImageHeight()) {
                            document = new Document(pdfDocument, returnPageSize(pageSize).rotate());
                            isNowHorizontal = true;
                            // The image is fitted to the page width less the side padding; if that
                            // leaves it taller than the page, its height is set to the page height
                            // less the top padding. Example: a 2000 × 1000 image on landscape A4
                            // (842 × 595) with padding gets width 792 and height 396, which fits.
                            image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);
                            if (image.getImageScaledHeight() > pdfDocument.getDefaultPageSize().getHeight()) {
                                image.setHeight(pdfDocument.getDefaultPageSize().getHeight() - paddingTop);

                            }
                        } else if (image.getImageWidth() < image.getImageHeight()) {
                            document = new Document(pdfDocument, returnPageSize(pageSize));
                            // A tall image is fitted to the height first and narrowed only if it
                            // then overflows the width. Example: 1000 × 3000 on portrait A4 with
                            // padding gets height 762 and width 254.
                            image.setHeight(pdfDocument.getDefaultPageSize().getHeight() - paddingTop);
                            if (image.getImageScaledWidth() > pdfDocument.getDefaultPageSize().getWidth()) {
                                image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);

                            }
                        } else {
                            // A square image is fitted to the width only; on a portrait page this
                            // keeps its height inside the page.
                            document = new Document(pdfDocument, returnPageSize(pageSize));
                            image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);
                        }
                        // With zero margins, placement depends only on the padding values and
                        // marginTop; horizontal centring is set on each image.
                        document.setLeftMargin(0);
                        document.setTopMargin(0);
                        document.setRightMargin(0);
                        document.setBottomMargin(0);
                        // Each pass adds the image prepared before it, then prepares the next
                        // image and breaks the page, so image i+1 is scaled against the page size
                        // that will apply after the break.
                        for (int i = 0; i < size; i++) {
                            image.setMarginTop(marginTop);
                            image.setHorizontalAlignment(HorizontalAlignment.CENTER);
                            document.add(image);
                            if (i != size - 1) {
                                imageData = backImageData(i + 1);
                                image = new Image(imageData);

                                // The page is landscape now: a tall or square image rotates the
                                // default size back to portrait, and a wide one keeps it.
                                if (isNowHorizontal) {
                                    if (image.getImageWidth() < image.getImageHeight()) {
                                        isNowHorizontal = false;
                                        // Rotating the default size here, before the AreaBreak
                                        // below, gives the page that break opens the new
                                        // orientation; pages already made keep theirs.
                                        pdfDocument.setDefaultPageSize(pdfDocument.getDefaultPageSize().rotate());
                                        image.setHeight(pdfDocument.getDefaultPageSize().getHeight() - paddingTop);
                                        if (image.getImageScaledWidth() > pdfDocument.getDefaultPageSize().getWidth()) {
                                            image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);
                                        }
                                    } else if (image.getImageWidth() == image.getImageHeight()) {
                                        isNowHorizontal = false;
                                        pdfDocument.setDefaultPageSize(pdfDocument.getDefaultPageSize().rotate());
                                        image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);
                                    } else {
                                        image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);
                                        if (image.getImageScaledHeight() > pdfDocument.getDefaultPageSize().getHeight()) {
                                            image.setHeight(pdfDocument.getDefaultPageSize().getHeight() - paddingTop);

                                        }
                                    }
                                } else {
                                    // The page is portrait now: only a wide image rotates it to
                                    // landscape, while tall and square images stay portrait.
                                    if (image.getImageWidth() > image.getImageHeight()) {
                                        isNowHorizontal = true;
                                        pdfDocument.setDefaultPageSize(pdfDocument.getDefaultPageSize().rotate());
                                        image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);
                                        if (image.getImageScaledHeight() > pdfDocument.getDefaultPageSize().getHeight()) {
                                            image.setHeight(pdfDocument.getDefaultPageSize().getHeight() - paddingTop);

                                        }
                                    } else if (image.getImageWidth() < image.getImageHeight()) {
                                        image.setHeight(pdfDocument.getDefaultPageSize().getHeight() - paddingTop);
                                        if (image.getImageScaledWidth() > pdfDocument.getDefaultPageSize().getWidth()) {
                                            image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);

                                        }
                                    } else {
                                        image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);

                                    }

                                }
                                // Opens a new page at the current default size. It is added only
                                // between images, so no blank page follows the last one.
                                document.add(new AreaBreak(AreaBreakType.NEXT_PAGE));
                            }

                        }
                    // Closing the Document finishes the last page, which fires the handler once
                    // more before the handler is removed.
                    document.close();
                    pdfDocument.removeEventHandler(PdfDocumentEvent.END_PAGE, finishEventHandler2);

                } else if (pageWay == 1) {
                    // Every page is landscape, with the page size rotated once for the whole
                    // Document.
                    document = new Document(pdfDocument, returnPageSize(pageSize).rotate());
                    document.setLeftMargin(0);
                    document.setTopMargin(0);
                    document.setRightMargin(0);
                    document.setBottomMargin(0);
                    for (int i = 0; i < size; i++
                    ) {
                        ImageData imageData = backImageData(i);
                        Image image = new Image(imageData);
                        image.setHorizontalAlignment(HorizontalAlignment.CENTER);

                        //图片横宽小于纵宽 竖版
                        if (image.getImageWidth() <= image.getImageHeight() || image.getImageWidth() - image.getImageHeight() < 1000) {
                            image.setHeight(pdfDocument.getDefaultPageSize().getHeight() - paddingTop);
                        } else {
                            image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);

                        }
                        // marginTop pushes the image down from the top of the page; with padding
                        // on it uses 36 of the 80 points kept back from the height.
                        image.setMarginTop(marginTop);
                        document.add(image);
                        if (i != size - 1) {
                            document.add(new AreaBreak(AreaBreakType.NEXT_PAGE));
                        }
                    }
                    document.close();
                    pdfDocument.removeEventHandler(PdfDocumentEvent.END_PAGE, finishEventHandler2);
                } else {
                    // Every page is portrait. Images at least 1000 taller than they are wide are
                    // fitted to the page height minus the top padding, all others to the width.
                    document = new Document(pdfDocument, returnPageSize(pageSize));
                    document.setLeftMargin(0);
                    document.setTopMargin(0);
                    document.setRightMargin(0);
                    document.setBottomMargin(0);
                    for (int i = 0; i < size; i++
                    ) {
                        ImageData imageData = backImageData(i);
                        Image image = new Image(imageData);
                        image.setHorizontalAlignment(HorizontalAlignment.CENTER);

                        //图片横宽大于纵宽 横版
                        if (image.getImageWidth() >= image.getImageHeight() || image.getImageHeight() - image.getImageWidth() < 1000) {
                            image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);
                        } else {
                            image.setHeight(pdfDocument.getDefaultPageSize().getHeight() - paddingTop);

                        }
                        image.setMarginTop(marginTop);
                        document.add(image);
                        if (i != size - 1) {
                            document.add(new AreaBreak(AreaBreakType.NEXT_PAGE));
                        }
                    }
                    document.close();
                    pdfDocument.removeEventHandler(PdfDocumentEvent.END_PAGE, finishEventHandler2);
                }
                break;
            case noVIP:
                DeviceRgb deviceRgb = returnColor(fileBean.getWaterColor());
                // A fixed text at size 30 and opacity 0.4 replaces the file's own watermark
                // settings; only the colour still comes from the file.
                waterStr = "示例应用-会员去水印";
                textSize = 30;
                fillingAlphaConstant = (float) 0.4;
                FinishEventHandler finishEventHandler = new FinishEventHandler(deviceRgb, fillingAlphaConstant, waterStr, textSize);
                if (pagePadding) {
                    paddingLeftRight = 50f;
                    paddingTop = 80f;
                    marginTop = 36f;
                }
                pdfDocument.addEventHandler(PdfDocumentEvent.END_PAGE, finishEventHandler);
                // The same orientation rules as pageWay 0 in the IsVIP case.
                if (pageWay == 0) {
                    ImageData imageData = backImageData(0);
                    Image image = new Image(imageData);

                    isNowHorizontal = false;
                    if (image.getImageWidth() > image.getImageHeight()) {
                        document = new Document(pdfDocument, returnPageSize(pageSize).rotate());
                        isNowHorizontal = true;
                        image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);
                        if (image.getImageScaledHeight() > pdfDocument.getDefaultPageSize().getHeight()) {
                            image.setHeight(pdfDocument.getDefaultPageSize().getHeight() - paddingTop);

                        }
                    } else if (image.getImageWidth() < image.getImageHeight()) {
                        document = new Document(pdfDocument, returnPageSize(pageSize));
                        image.setHeight(pdfDocument.getDefaultPageSize().getHeight() - paddingTop);
                        if (image.getImageScaledWidth() > pdfDocument.getDefaultPageSize().getWidth()) {
                            image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);

                        }
                    } else {
                        document = new Document(pdfDocument, returnPageSize(pageSize));
                        image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);
                    }
                    document.setLeftMargin(0);
                    document.setTopMargin(0);
                    document.setRightMargin(0);
                    document.setBottomMargin(0);
                    for (int i = 0; i < size; i++) {
                        image.setMarginTop(marginTop);
                        image.setHorizontalAlignment(HorizontalAlignment.CENTER);
                        document.add(image);
                        if (i != size - 1) {
                            imageData = backImageData(i + 1);
                            image = new Image(imageData);

                            if (isNowHorizontal) {
                                if (image.getImageWidth() < image.getImageHeight()) {
                                    isNowHorizontal = false;
                                    pdfDocument.setDefaultPageSize(pdfDocument.getDefaultPageSize().rotate());
                                    image.setHeight(pdfDocument.getDefaultPageSize().getHeight() - paddingTop);
                                    if (image.getImageScaledWidth() > pdfDocument.getDefaultPageSize().getWidth()) {
                                        image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);
                                    }
                                } else if (image.getImageWidth() == image.getImageHeight()) {
                                    isNowHorizontal = false;
                                    pdfDocument.setDefaultPageSize(pdfDocument.getDefaultPageSize().rotate());
                                    image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);
                                } else {
                                    image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);
                                    if (image.getImageScaledHeight() > pdfDocument.getDefaultPageSize().getHeight()) {
                                        image.setHeight(pdfDocument.getDefaultPageSize().getHeight() - paddingTop);

                                    }
                                }
                            } else {
                                if (image.getImageWidth() > image.getImageHeight()) {
                                    isNowHorizontal = true;
                                    pdfDocument.setDefaultPageSize(pdfDocument.getDefaultPageSize().rotate());
                                    image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);
                                    if (image.getImageScaledHeight() > pdfDocument.getDefaultPageSize().getHeight()) {
                                        image.setHeight(pdfDocument.getDefaultPageSize().getHeight() - paddingTop);

                                    }
                                } else if (image.getImageWidth() < image.getImageHeight()) {
                                    image.setHeight(pdfDocument.getDefaultPageSize().getHeight() - paddingTop);
                                    if (image.getImageScaledWidth() > pdfDocument.getDefaultPageSize().getWidth()) {
                                        image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);

                                    }
                                } else {
                                    image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);

                                }

                            }
                            document.add(new AreaBreak(AreaBreakType.NEXT_PAGE));
                        }

                    }
                    document.close();
                    pdfDocument.removeEventHandler(PdfDocumentEvent.END_PAGE, finishEventHandler);

                } else if (pageWay == 1) {
                    // The same layout as pageWay 1 in the IsVIP case: landscape pages, and a width
                    // fit only for images wider than tall by 1000 or more.
                    document = new Document(pdfDocument, returnPageSize(pageSize).rotate());
                    document.setLeftMargin(0);
                    document.setTopMargin(0);
                    document.setRightMargin(0);
                    document.setBottomMargin(0);
                    for (int i = 0; i < size; i++
                    ) {
                        ImageData imageData = backImageData(i);
                        Image image = new Image(imageData);
                        image.setHorizontalAlignment(HorizontalAlignment.CENTER);

                        //图片横宽小于纵宽 竖版
                        if (image.getImageWidth() <= image.getImageHeight() || image.getImageWidth() - image.getImageHeight() < 1000) {
                            image.setHeight(pdfDocument.getDefaultPageSize().getHeight() - paddingTop);
                        } else {
                            image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);

                        }
                        image.setMarginTop(marginTop);
                        document.add(image);
                        if (i != size - 1) {
                            document.add(new AreaBreak(AreaBreakType.NEXT_PAGE));
                        }
                    }
                    document.close();
                    pdfDocument.removeEventHandler(PdfDocumentEvent.END_PAGE, finishEventHandler);
                } else {
                    // The same layout as the last IsVIP case: portrait pages, and a height fit
                    // only for images taller than wide by 1000 or more.
                    document = new Document(pdfDocument, returnPageSize(pageSize));
                    document.setLeftMargin(0);
                    document.setTopMargin(0);
                    document.setRightMargin(0);
                    document.setBottomMargin(0);
                    for (int i = 0; i < size; i++
                    ) {
                        ImageData imageData = backImageData(i);
                        Image image = new Image(imageData);
                        image.setHorizontalAlignment(HorizontalAlignment.CENTER);

                        //图片横宽大于纵宽 横版
                        if (image.getImageWidth() >= image.getImageHeight() || image.getImageHeight() - image.getImageWidth() < 1000) {
                            image.setWidth(pdfDocument.getDefaultPageSize().getWidth() - paddingLeftRight);
                        } else {
                            image.setHeight(pdfDocument.getDefaultPageSize().getHeight() - paddingTop);

                        }
                        image.setMarginTop(marginTop);
                        document.add(image);
                        if (i != size - 1) {
                            document.add(new AreaBreak(AreaBreakType.NEXT_PAGE));
                        }
                    }
                    document.close();
                    pdfDocument.removeEventHandler(PdfDocumentEvent.END_PAGE, finishEventHandler);
                }
                break;

        }


    }

    /**
     * Returns rootPath/fileName.pdf. It creates the folder when it is missing and deletes any
     * earlier file with that name, so the new PDF replaces it.
     */
    public static String makeFilePath(String fileName) {

        String rootPath = MyApplication.rootPath;
        File f = new File(rootPath);
        if (!f.exists()) {
            f.mkdirs();
        }

        String filePath = rootPath + File.separator + fileName + ".pdf";
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        return filePath;

    }

    /**
     * Draws on each finished page, on top of its content: the page number when pagePSit is not 0,
     * and the watermark text repeated in a diagonal grid when the text is neither null nor empty.
     */
    protected class FinishEventHandler implements IEventHandler {

        private DeviceRgb deviceRgb;
        private float fillingAlphaConstant;
        private String waterText;
        private float textSize;
        /**
         * The spacing unit for the grid: 25 dp converted to pixels for the screen density (75 at a
         * density of 3), then used directly as PDF coordinates.
         */
        private float inter;
        public FinishEventHandler(DeviceRgb deviceRgb, float fillingAlphaConstant, String waterText, int textSize) {
            this.deviceRgb = deviceRgb;
            this.fillingAlphaConstant = fillingAlphaConstant;
            this.waterText = waterText;
            this.textSize = textSize;
            inter = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, context.getResources().getDisplayMetrics());
        }

        @Override
        public void handleEvent(Event currentEvent) {
            Rectangle MediaBox;
            PdfPage page;
            PdfCanvas pdfCanvas;
            PdfDocumentEvent docEvent = (PdfDocumentEvent) currentEvent;
            PdfDocument pdfDoc = docEvent.getDocument();
            page = docEvent.getPage();
            // The one-based number of this page within the document.
            int pageNumber = pdfDoc.getPageNumber(page);

            MediaBox = page.getPageSize();
            // A new content stream after the existing ones puts the number and the watermark on
            // top of the page image.
            pdfCanvas = new PdfCanvas(page.newContentStreamAfter(), page.getResources(), pdfDoc);
            if (pagePSit != 0) {
                // The number sits 20 points above the bottom edge. x is 50 in from the left for 1,
                // half the page width for 2 (the text starts there and is not centred on it), and
                // 50 in from the right for any other value.
                double y = MediaBox.getBottom() + 20f;
                double x;
                if (pagePSit == 1) {
                    x = MediaBox.getLeft() + 50f;

                } else if (pagePSit == 2) {
                    x = MediaBox.getWidth() / 2f;

                } else {
                    x = MediaBox.getRight() - 50f;
                }

                // Page numbers use the shared pdfFont at 16 points.
                pdfCanvas.beginText().setFontAndSize(pdfFont, 16)
                        .moveText(x, y)
                        .showText(String.valueOf(pageNumber))
                        .endText();
            }
            if (waterText != null && !waterText.isEmpty()) {
                PdfExtGState gs1 = new PdfExtGState();
                // The opacity applies to everything drawn after it on this canvas, which is only
                // the watermark, because the number has already been drawn.
                gs1.setFillOpacity(fillingAlphaConstant);
                gs1.setStrokeOpacity(fillingAlphaConstant);
                pdfCanvas.setExtGState(gs1);
                Canvas canvas = new Canvas(pdfCanvas, pdfDoc, page.getPageSize());
                canvas.setFontColor(deviceRgb);
                // changePtSize converts the stored size, so 30 becomes 14.4.
                canvas.setFontSize(changePtSize(textSize));
                canvas.setFont(pdfFont);
                canvas.setBold();


                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Rect rect = new Rect();
                // The row step needs the text height, which Android's Paint measures in pixels at
                // the unconverted size.
                paint.setTextSize(textSize);
                paint.getTextBounds(waterText, 0, waterText.length(), rect);
                int pgH = rect.height();
                // Columns start at -120 and rows at -85, off the page, and run past the far edges
                // so that text turned 45 degrees also covers the corners. The column step is inter
                // + 20 and the row step is inter + text height + 8. Example with inter 75 on A4
                // portrait: the columns sit at -120, -25, 70 and onward while below 670.
                for (float i = -120f; i < MediaBox.getWidth() + inter; i += (inter + 20f)) {
                    for (float j = -85f; j < MediaBox.getHeight() + 3f * inter; j += (inter + pgH + 8f)) {
                        // Each copy is centred on (i, j) and turned 45 degrees.
                        canvas.showTextAligned(waterText, i, j, TextAlignment.CENTER, 45);
                    }
                }
            }
            // The canvas is released after each page; the next event makes a new one.
            pdfCanvas.release();
        }
    }

    /**
     * Colour codes 2 to 5 give green, orange, red and blue; any other code keeps the no-argument
     * DeviceRgb, which is black.
     */
    private DeviceRgb returnColor(int ColorName) {
        DeviceRgb deviceRgb = new DeviceRgb();
        switch (ColorName) {
            case 2:
                deviceRgb = new DeviceRgb(112, 182, 3);
                break;
            case 3:
                deviceRgb = new DeviceRgb(245, 154, 35);
                break;
            case 4:
                deviceRgb = new DeviceRgb(217, 0, 27);
                break;
            case 5:
                deviceRgb = new DeviceRgb(0, 0, 255);
            default:
                break;
        }
        return deviceRgb;
    }

    /**
     * Codes 0 to 4 give A3, A4, A5, B4 and B5 in portrait; any other code gives A4.
     */
    private PageSize returnPageSize(int pageSize) {
        PageSize size = PageSize.A4;
        switch (pageSize) {
            case 0:
                size = PageSize.A3;
                break;
            case 1:
                size = PageSize.A4;
                break;
            case 2:
                size = PageSize.A5;
                break;
            case 3:
                size = PageSize.B4;
                break;
            case 4:
                size = PageSize.B5;
                break;

        }
        return size;
    }

    /**
     * Uses the page's edited bytes when present and its original bytes when the edited entry is
     * null. page must be a valid index into editList, and into oriList when that list is read.
     */
    private ImageData backImageData(int page) {
        ImageData imageData;
        if (editList.get(page) == null) {
            imageData = ImageDataFactory.create(oriList.get(page));
        } else {
            imageData = ImageDataFactory.create(editList.get(page));
        }
        return imageData;
    }

    /**
     * Returns IsVIP when the trial flag is "1", or when a user id is set and the permissions flag
     * is "1"; otherwise it returns noVIP.
     */
    private int getSaveType() {

        if (ProServiceInfo.getInstance().getOntrial().equals("1")) {
            return IsVIP;
        }
        if (BeanUserInfo.getInstance().getU_id() != null && (BeanUserInfo.getInstance().getPermissions().equals("1"))) {
            return IsVIP;
        }
        return noVIP;
    }

    /**
     * Scales a size by 72/150, so 30 becomes 14.4 points.
     */
    private float changePtSize(float textSize) {
        return textSize * 72f / 150f;
    }
}
