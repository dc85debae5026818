/* Stand-in for Aspsine's MultiThreadDownload request (com.aspsine.multithreaddownload.DownloadRequest): what to fetch and where to save it. */
package com.aspsine.multithreaddownload;

import java.io.File;

public class DownloadRequest {
    private String uri;
    private File folder;
    private CharSequence name;
    private CharSequence description;

    public String getUri() { return uri; }
    public File getFolder() { return folder; }
    public CharSequence getName() { return name; }
    public CharSequence getDescription() { return description; }

    public static class Builder {
        private final DownloadRequest r = new DownloadRequest();

        public Builder setUri(String uri) { r.uri = uri; return this; }
        public Builder setFolder(File folder) { r.folder = folder; return this; }
        public Builder setName(CharSequence name) { r.name = name; return this; }
        public Builder setDescription(CharSequence description) { r.description = description; return this; }
        /** Taken and left unused: the file is not handed to the media scanner. */
        public Builder setScannable(boolean scannable) { return this; }

        public DownloadRequest build() {
            DownloadRequest b = new DownloadRequest();
            b.uri = r.uri; b.folder = r.folder; b.name = r.name; b.description = r.description;
            return b;
        }
    }
}
