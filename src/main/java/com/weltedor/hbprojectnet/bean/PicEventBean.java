package com.weltedor.hbprojectnet.bean;

import java.io.File;
import java.util.List;

/**
 * EventBus event that carries the chosen picture files to the publishing screens.
 */
public class PicEventBean {

    private List<File> fileList;

    public PicEventBean(List<File> fileList) {
        this.fileList = fileList;
    }

    public List<File> getFileList() {
        return fileList;
    }
}
