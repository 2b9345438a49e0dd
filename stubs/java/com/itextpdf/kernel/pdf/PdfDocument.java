// Stand-in for iText's com.itextpdf.kernel.pdf.PdfDocument (iText is not used here): a PDF being
// written (with a PdfWriter) or read (with a PdfReader), held as a PDFBox PDDocument. Closing a
// written document sends END_PAGE for each page, applies the writer's password encryption and
// saves the file.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.geom.PageSize;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PdfDocument {
    private final PDDocument document;
    private final PdfWriter writer;
    private PageSize defaultPageSize = PageSize.A4;
    private final Map<String, List<IEventHandler>> handlers = new HashMap<>();
    private boolean closed = false;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
        this.document = new PDDocument();
    }

    public PdfDocument(PdfReader reader) {
        this.writer = null;
        this.document = reader.document;
    }

    public PDDocument getPDDocument() {
        return document;
    }

    public void addEventHandler(String type, IEventHandler handler) {
        List<IEventHandler> list = handlers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(type, list);
        }
        list.add(handler);
    }

    public void removeEventHandler(String type, IEventHandler handler) {
        List<IEventHandler> list = handlers.get(type);
        if (list != null) {
            list.remove(handler);
        }
    }

    public PageSize getDefaultPageSize() {
        return defaultPageSize;
    }

    public void setDefaultPageSize(PageSize pageSize) {
        defaultPageSize = pageSize;
    }

    /** Appends an empty page of the current default size. */
    public PdfPage addNewPage() {
        PDPage page = new PDPage(new PDRectangle(defaultPageSize.getWidth(), defaultPageSize.getHeight()));
        document.addPage(page);
        return new PdfPage(page);
    }

    public PdfPage addPage(PdfPage page) {
        document.addPage(page.getPDPage());
        return page;
    }

    public int getNumberOfPages() {
        return document.getNumberOfPages();
    }

    /** pageNum counts from 1. */
    public PdfPage getPage(int pageNum) {
        return new PdfPage(document.getPage(pageNum - 1));
    }

    /** The 1-based number of the page in this document, 0 when it is not one of its pages. */
    public int getPageNumber(PdfPage page) {
        return document.getPages().indexOf(page.getPDPage()) + 1;
    }

    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        try {
            if (writer != null) {
                List<IEventHandler> endPage = handlers.get(PdfDocumentEvent.END_PAGE);
                if (endPage != null) {
                    for (int i = 1; i <= getNumberOfPages(); i++) {
                        PdfDocumentEvent event = new PdfDocumentEvent(this, getPage(i));
                        for (IEventHandler handler : new ArrayList<>(endPage)) {
                            handler.handleEvent(event);
                        }
                    }
                }
                WriterProperties properties = writer.properties;
                if (properties.encryptionAlgorithm >= 0) {
                    // A null user or owner password throws NullPointerException here, since new
                    // String reads the bytes; iText takes a null user password as empty and makes
                    // up a random owner password when none is given.
                    StandardProtectionPolicy policy = new StandardProtectionPolicy(
                            new String(properties.ownerPassword), new String(properties.userPassword),
                            new AccessPermission(properties.permissions));
                    // Only the plain codes 0 to 3 pick the key length here. iText also lets flag
                    // bits be ORed into this value and masks them off first, while here, for
                    // example, 3 with the do-not-encrypt-metadata bit 8 gives 11, which falls to
                    // 128 bits.
                    policy.setEncryptionKeyLength(properties.encryptionAlgorithm == 0 ? 40
                            : properties.encryptionAlgorithm == 3 ? 256 : 128);
                    policy.setPreferAES(properties.encryptionAlgorithm >= 2);
                    document.protect(policy);
                }
                try {
                    document.save(writer.out);
                } finally {
                    writer.out.close();
                }
            }
            document.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
