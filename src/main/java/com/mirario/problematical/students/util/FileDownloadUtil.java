/*
 * Relays a remote file to the HTTP client as a download, reading the file's URL and display name
 * from request parameters.
 */
package com.mirario.problematical.students.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.StreamUtils;

/**
 * 文件下载
 */
public enum FileDownloadUtil {
    INSTANCE;

    /**
     * Streams the file at the request's fileUrl to the response as an attachment named fileName.
     */
    public void downloadFile(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // URLEncoder writes spaces as +, which the filename* header would show literally, so they
        // become %20: "a b.pdf" turns into "a%20b.pdf".
        String fileName = URLEncoder.encode(request.getParameter("fileName"), "UTF-8").replace("+", "%20");
        try (InputStream in = new URL(request.getParameter("fileUrl")).openStream()) {
            response.setContentType("application/octet-stream");
            response.setHeader("Content-Disposition", "attachment;filename*=utf-8''" + fileName);
            StreamUtils.copy(in, response.getOutputStream());
        }
    }
}
