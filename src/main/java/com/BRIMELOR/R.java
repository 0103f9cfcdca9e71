package com.BRIMELOR;

public final class R {

	public static final class style {
        public static final int dialog = 2131493330;
        
		public static final int ProgressBar = 2131493138;
	}

	public static final class string {
		public static final int app_name = 2131427526;

	}

	public static final class mipmap {
		public static final int livebroadcast = 2130903361;
	}

	public static final class layout {
		public static final int error_loading = 2130968842;
		public static final int error_wifi = 2130968845;
		public static final int loadpage_empty = 2130969039;
        public static final int progress_dialog = 2130969101;
	}

	public static final class id {

		public static final int IV_Livebroadcast_wifi = 2131363381;
		public static final int IV_Livebroadcast_empty = 2131363960;

		public static final int ivWife = 2131363377;
		public static final int body = 2131364138;

        public static final int rlRoot = 2131362269;

		/**
		 * progress 进度条
		 */
		public static final int progress = 2131362698;

		/**
		 * message 进度条内容
		 */
		public static final int message = 2131363272;
	}

	public static final class drawable {
		public static final int ic_launcher = 2130837877;
		public static final int icon_error_load = 2130837883;
		public static final int icon_loading = 2130837886;
        public static final int progress_medium =2130837994;

	}

}
