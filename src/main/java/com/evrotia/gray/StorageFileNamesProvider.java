/*
 * Gives the SD card data loader the names of the preference, plain and database files to handle by
 * returning AdSdkFacade's static lists directly, so entries added to those lists afterwards are
 * also returned.
 */
package com.evrotia.gray;

import java.util.List;

class StorageFileNamesProvider implements
		StorageFileNamesProviderInterface {
	final GameActivity gameActivity;

	StorageFileNamesProvider(final GameActivity game_activity) {
		this.gameActivity = game_activity;
	}

	@Override
	public List<String> sharedPreferencesFileNames() {
		return AdSdkFacade.preferencesFiles;
	}

	@Override
	public List<String> fileFileNames() {
		return AdSdkFacade.fileFiles;
	}

	@Override
	public List<String> databaseFileNames() {
		return AdSdkFacade.databaseFiles;
	}
}
