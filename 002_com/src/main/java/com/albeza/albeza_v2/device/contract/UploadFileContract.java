package com.albeza.albeza_v2.device.contract;

import java.util.List;

/**
 * What the file-upload presenter offers its screen.
 */
public interface UploadFileContract {

    void uploadFiles(String url, List<String> paths);
}
