package app.pridevan

/** Where InstagramPostDataSource gets its shoppable Instagram posts from; PrideVanRequest is the one the app builds. */
interface PrideVanService
