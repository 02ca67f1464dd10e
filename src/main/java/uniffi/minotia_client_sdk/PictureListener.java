package uniffi.minotia_client_sdk;

/**
 * Profile pictures.
 * Methods are in vtable order.
 */
public interface PictureListener {
    void onMyPictureSet(PictureSetUi result);

    void onPicture(String attachmentId, byte[] bytes);
}
