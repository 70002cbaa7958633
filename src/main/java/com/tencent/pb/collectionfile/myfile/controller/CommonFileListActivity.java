package com.tencent.pb.collectionfile.myfile.controller;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * All the user's files.
 */
public class CommonFileListActivity extends TitleActivity {
}
