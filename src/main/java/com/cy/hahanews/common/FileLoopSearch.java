/*
 * Finds files recursively under a directory, keeping those whose extension matches or all files
 * when the extension is empty. Matches collect in one list that grows across getFile calls on the
 * same instance, so searching twice returns earlier results plus duplicates. An optional depth
 * limit, compared against the number of segments in each folder's absolute path, decides whether a
 * subfolder is entered.
 */
package com.cy.hahanews.common;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileLoopSearch {
	/**
	 * 文件拓展名
	 */
	private String _extName;
	/**
	 * 搜索深度
	 */
	private int _deep;
	private List<File> mFileList = new ArrayList<File>();

	/**
	 * With -1 there is no depth limit.
	 */
	public FileLoopSearch(String extName) {
		init(extName, -1);
	}

	public FileLoopSearch(String extName, int deep) {
		init(extName, deep);
	}

	private void init(String extName, int deep) {
		this._extName = extName;
		this._deep = deep;
	}

	public List<File> getFile(File inputFile) {
		// Null when inputFile is not a directory or cannot be read, in which case the list is
		// returned unchanged.
		File[] fileArray = inputFile.listFiles();
		if (fileArray != null) {

			for (File file : fileArray) {
				if (file.isFile()) {
					// The extension includes the dot and case is ignored, so ".MP3" matches
					// "song.mp3" but "mp3" does not.
					if (_extName.length() == 0
							|| _extName.equalsIgnoreCase(getFileEx(file))) {
						mFileList.add(file);
					}
				} else {
					if (!isTooDeep(file)) {
						getFile(file);
					}
				}
			}
			return mFileList;
		} else {
			return mFileList;
		}
	}

	private String getFileEx(File file) {
		String fileName = file.getName();
		// The extension starts at the last dot, so "a.b.mp3" yields ".mp3".
		int last_index = fileName.lastIndexOf('.');
		int length = fileName.length();
		return last_index < 0 ? "" : fileName.substring(last_index, length);
	}

	private boolean isTooDeep(File file) {
		// A negative depth, such as the default -1, sets no limit.
		if (_deep < 0) {
			return false;
		} else {
			St.OutPutLog(file.getAbsolutePath());
			// Depth is absolute, not relative to the start folder. For example, "/sdcard/music"
			// splits into 3 parts, so with _deep 3 it is entered, while "/sdcard/music/a" (4
			// parts) is skipped.
			return file.getAbsolutePath().split("/").length > _deep;
		}
	}
}
