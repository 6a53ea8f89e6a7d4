// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): FileAttachment, own code written from the app's calls.
package com.netease.nimlib.sdk.msg.attachment;

/**
 * Stand-in for the NetEase NIM SDK's FileAttachment (SDK not served): the fields of an attachment
 * that carries a file (local path, checksum, remote url, size). Subclasses write their JSON.
 */
public abstract class FileAttachment implements MsgAttachment {
    protected String path;
    protected String md5;
    protected String url;
    protected long size;

    public FileAttachment() {
    }
}
