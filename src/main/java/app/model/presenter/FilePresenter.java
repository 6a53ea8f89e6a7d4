/*
 * Uploads a list of image files to OSS through OssUtils, strictly one after another, and hands the
 * resulting URLs to the view. upload() shows progress and starts at index 0. Each success appends
 * AppConfig.OSSEntity.getVisitUrl() plus the object key and then starts the next file. After the
 * last file the collected list goes to view.uploadOk. A failure stops the chain, shows an error
 * message and hides progress.
 */
package app.model.presenter;

import app.model.presenter.contract.FileContract;
import app.util.OssUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import obnovel.model.AppConfig;

public class FilePresenter implements FileContract.Presenter {
    FileContract.View view;
    /**
     * One list is shared across an upload run and cleared when index 0 starts. uploadOk receives
     * this same instance, so the next upload empties it.
     */
    private ArrayList<String> uploadImages = new ArrayList<>();

    public FilePresenter(FileContract.View view) {
        this.view = view;
    }

    @Override
    public void upload(List<File> files, String uploadName) {
        this.view.showProgress(null);
        this.uploadImages(files, 0);
    }

    private void uploadImages(final List<File> imgs, final int current) {
        // A null or empty list hides progress at once and never calls uploadOk. The index check
        // also ends the chain if it is called past the end.
        if (imgs == null || imgs.isEmpty() || current >= imgs.size()) {
            this.view.hideProgress();
            return;
        }
        if (current == 0)
            this.uploadImages.clear();
        OssUtils.uploadFile(new OssUtils.OssListener() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                FilePresenter.this.uploadImages.add(AppConfig.OSSEntity.getVisitUrl() + request.getObjectKey());
                // For example, with three files the successes at index 0 and 1 recurse. At index 2
                // the test 2 < 2 fails, and uploadOk gets three URLs in file order. hideProgress
                // is not called on this path.
                if (current < imgs.size() - 1) {
                    FilePresenter.this.uploadImages(imgs, current + 1);
                } else {
                    FilePresenter.this.view.uploadOk(FilePresenter.this.uploadImages);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Files that already succeeded keep their URLs in uploadImages, but nothing is
                // passed to uploadOk.
                FilePresenter.this.view.showMess("图片上传失败，请重试！");
                FilePresenter.this.view.hideProgress();
            }
        }, imgs.get(current).getAbsolutePath());

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }
}
