/*
 * Download report with an id, a progress value and a status that starts at 0, the same value as
 * status_progress.
 */
package com.ixvato.meihua.data;

public class DownloadBack {
    public int id;
    public int status_error = 2;//失败
    public int status_success = 1;//成功
    public int status_progress = 0;//初始化中
    public int progress;//进度
    public int status = 0;
}
