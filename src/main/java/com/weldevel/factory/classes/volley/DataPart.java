/*
 * Pairs a file name with its bytes for one file part. Content may be null, and the request then
 * writes a part with headers and an empty body.
 */
package com.weldevel.factory.classes.volley;

/**
 * One file part of a VolleyMultipartRequest: the file name sent in the part header and the bytes.
 */
public class DataPart {

    private String fileName;
    private byte[] content;

    public DataPart(String fileName, byte[] content) {
        this.fileName = fileName;
        this.content = content;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getContent() {
        return content;
    }
}
