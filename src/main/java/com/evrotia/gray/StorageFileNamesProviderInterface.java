package com.evrotia.gray;

import java.util.List;

/**
 * Names of the shared-preferences files, files and databases that are kept on external storage.
 */
public interface StorageFileNamesProviderInterface {
	List<String> sharedPreferencesFileNames();

	List<String> fileFileNames();

	List<String> databaseFileNames();
}
