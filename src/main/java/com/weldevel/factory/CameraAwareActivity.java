/*
 * Activity layer that takes a photo with the device's camera app and attaches it to a Workdone.
 * addImageTo or addImageToOngoing set targetWorkdone and call dispatchTakePictureIntent. That
 * method creates an empty temp JPEG in internal storage, records it as a draft Fileitem for the
 * logged worker and launches the camera with a FileProvider URI. onActivityResult finds the file
 * again through that draft, scales the image and writes it as uuid.jpg. It then saves the item
 * linked to the target, deletes the temp file and starts the upload. The target must be set before
 * the camera returns.
 */
package com.weldevel.factory;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.weldevel.core.helper.BitmapHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.Fileitem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.manager.DeviceAndSystemManager;
import com.weldevel.factory.manager.FileitemManager;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.SyncManager;
import com.weldevel.factory.manager.WorkdoneManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraAwareActivity extends DrawerAwareActivity {

    /**
     * Both request codes are 1. onActivityResult checks only REQUEST_TAKE_PHOTO, so any result
     * with code 1 and RESULT_OK is handled as a photo.
     */
    static final int REQUEST_TAKE_PHOTO = 1;
    static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Absolute path of the latest temp image, set when the file is created. The result handler
     * finds the file through the draft Fileitem instead of this field.
     */
    String currentPhotoPath;
    public static String TAG = CameraAwareActivity.class.getSimpleName();
    /**
     * The Workdone the next photo is attached to. It is set before the camera starts and cleared
     * after a photo has been saved.
     */
    protected Workdone targetWorkdone;


    /**
     * With no ongoing workdone, only a log line is written and the camera does not open.
     */
    protected void addImageToOngoing(){
        Workdone ongoingWorkdone = WorkdoneManager.getInstance().getOngoing();
        if(ongoingWorkdone!=null){
            LogHelper.d(TAG, "addImageToOngoing ongoing != null");
            setTargetWorkdone(ongoingWorkdone);
            dispatchTakePictureIntent();
        }else{
            LogHelper.d(TAG, "addImageToOngoing ongoing == null");
        }
    }


    protected void addImageTo(Workdone workdone) {
        setTargetWorkdone(workdone);
        dispatchTakePictureIntent();
    }

    protected void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, nothing happens and no message is shown. The same
        // holds when the temp file cannot be created.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {


                Worker worker = SessionManager.getInstance().getLoggedWorker();

                // The draft is stored before the camera starts and is keyed to the logged worker,
                // so onActivityResult can locate the temp file through FileitemManager.getDraft.
                Fileitem draftFileitem = FileitemManager.getInstance().createDraft(photoFile, worker);


                // The authority passed is the application id, which must match the FileProvider
                // authority the app declares. The camera app writes into the file through this
                // content URI.
                Uri photoURI = FileProvider.getUriForFile(this,
                        BuildConfig.APPLICATION_ID,
                        photoFile);


                // With EXTRA_OUTPUT set, the camera writes the full image to the file, and the
                // returned intent may be null, which onActivityResult only logs.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                LogHelper.d(TAG, "photoURI=" + photoURI);
                LogHelper.d(TAG, "photoFile=" + photoFile);
                LogHelper.d(TAG, "photoFile from draft=" + draftFileitem.getDevice_absolute_path());


                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);

            }
        }
    }


    /**
     * Passes the result to the base class and logs whether an intent came back, with no photo
     * handling.
     */
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            LogHelper.d(TAG, "onActivityResult ... data == null");
        } else {
            LogHelper.d(TAG, "onActivityResult ... data != null");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            LogHelper.d(TAG, "onActivityResult ... data == null");
        } else {
            LogHelper.d(TAG, "onActivityResult ... data != null");
        }


        Worker worker = SessionManager.getInstance().getLoggedWorker();
        FileitemManager fileitemManager = FileitemManager.getInstance();
        // This runs for every activity result, so the draft lookup and the empty-file check below
        // happen before requestCode is examined.
        Fileitem fileitemDraft = fileitemManager.getDraft(worker);

        File photoFile = null;
        // createTempFile leaves the file empty, so a cancelled capture leaves length 0 and ends in
        // the return below, keeping the draft and its empty file.
        if (fileitemDraft != null) {
            try {
                photoFile = new File(fileitemDraft.getDevice_absolute_path());
            } catch (Exception e) {
            }
            // a draft without a usable photo file is left untouched
            if (photoFile == null || !photoFile.isFile() || photoFile.length() == 0) {
                return;
            }
        }

        if (photoFile != null) {
            LogHelper.d(TAG, "onActivityResult ... photoFile.length() = " + photoFile.length());
            LogHelper.d(TAG, "onActivityResult ... photoFile.getAbsolutePath() = " + photoFile.getAbsolutePath());
            LogHelper.d(TAG, "onActivityResult ... photoFile.getParent() = " + photoFile.getParent());
        } else {
            LogHelper.d(TAG, "onActivityResult ... photoFile is null");
        }

        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {

            // Reached with a null file when no draft exists for the logged worker.
            if (photoFile == null || photoFile.length() <= 0) {
                Message.failure(CameraAwareActivity.this, getString(R.string.msg_photo_adding_failed));
            } else {

                // The decoded photo is passed to BitmapHelper.scale with bounds of 1920 and 1920.
                // decodeFile returns null for a file it cannot decode.
                Bitmap cleanedBitmap = BitmapHelper.scale(BitmapFactory.decodeFile(photoFile.getAbsolutePath()), 1920, 1920);
                // If the bitmap is null, or there is no target workdone with a worker, the method
                // ends with no message, and the draft and temp file stay in place.
                if ((cleanedBitmap != null) && (targetWorkdone != null) && (targetWorkdone.getWorker() != null)) {

                    // copyFromRealm gives an unmanaged copy, so the setters below can run outside
                    // a Realm write transaction. The copy keeps the draft's uuid.
                    Fileitem fileitemUploadable = WeldevelApp.getRealm().copyFromRealm(fileitemDraft);

                    fileitemUploadable.setIs_draft(false);
                    fileitemUploadable.setFile_extension("jpg");
                    fileitemUploadable.setMime_type("image/jpeg");
                    fileitemUploadable.setCategory_key("image");
                    fileitemUploadable.setCreated_at_timestamp(TimeUtils.getCurrentTimestamp());
                    fileitemUploadable.setCompany(targetWorkdone.getWorker().getCompany());
                    fileitemUploadable.setWorker(targetWorkdone.getWorker());
                    fileitemUploadable.setDevice(DeviceAndSystemManager.getInstance().getDevice());

                    // The scaled JPEG is written next to the temp photo, named after the item's
                    // uuid, for example abc.jpg for uuid abc.
                    String outputFileName = fileitemUploadable.getUuid() + ".jpg";
                    String outputFolderPath = photoFile.getParent();

                    File imageFile = saveBitmap(cleanedBitmap, outputFolderPath, outputFileName);
                    // Nothing is stored, sent or deleted when the scaled copy could not be written.
                    if (imageFile == null) {
                        Message.failure(CameraAwareActivity.this, getString(R.string.msg_photo_adding_failed));
                        return;
                    }
                    long fileSize = imageFile.length();
                    // The size is narrowed to int for the model field.
                    fileitemUploadable.setFile_size((int) fileSize);
                    String devicePath = imageFile.getAbsolutePath();
                    fileitemUploadable.setDevice_absolute_path(devicePath);

                    // The item is first saved and linked to the workdone. Then the temp photo is
                    // removed, and after that the upload starts with the logged worker.
                    fileitemManager.saveAndBroadcast(fileitemUploadable, targetWorkdone);

                    if (photoFile.isFile()) {
                        photoFile.delete();
                    }
                    // With the target cleared, a later result that has no new target set ends at
                    // the check on targetWorkdone above.
                    targetWorkdone = null;
                    SyncManager.getInstance().uploadFileitem(fileitemUploadable, worker);
                    Message.success(CameraAwareActivity.this, getString(R.string.photo_added));


                }
            }
        }
    }


    public File getPhotoFileUri(String fileName) {
        // Uses a subfolder named after TAG inside the app-specific external Pictures folder. A
        // failed mkdirs is only logged, and the path is still returned.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), TAG);
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            LogHelper.d(TAG, "failed to create directory");
        }
        return new File(mediaStorageDir.getPath() + File.separator + fileName);
    }


    private File createImageFile() throws IOException {

        // The name is JPEG_ plus a yyyyMMdd_HHmmss timestamp and an underscore. createTempFile
        // appends a unique part and .jpg, and creates the file empty in the internal files
        // directory.
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = getFilesDir();
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            LogHelper.d(TAG, "failed to create directory");
        } else {
            LogHelper.d(TAG, "success to find directory");
        }
        LogHelper.d(TAG, "storageDir=" + storageDir.toString());
        File tmpFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        LogHelper.d(TAG, "tmpFile=" + tmpFile);
        currentPhotoPath = tmpFile.getAbsolutePath();
        return tmpFile;
    }

    /**
     * Same steps as createImageFile, but the file goes in the app-specific external Pictures
     * folder.
     */
    private File createImageFileOld() throws IOException {
        // Create an image file name
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            LogHelper.d(TAG, "failed to create directory");
        }else{
            LogHelper.d(TAG, "success to find directory");
        }
        LogHelper.d(TAG, "storageDir="+storageDir.toString());
        File tmpFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        LogHelper.d(TAG, "tmpFile=" + tmpFile);
        currentPhotoPath = tmpFile.getAbsolutePath();
        return tmpFile;
    }


    /**
     * Any existing file with that name is replaced, and the JPEG is written at quality 90. On a
     * write error, which is logged, the stream is closed and null is returned.
     */
    private File saveBitmap(Bitmap bitmapImage, String outputFolderPath, String outputFileName) {
        LogHelper.d(TAG, "saveBitmap ... " + outputFileName);
        File file = new File(outputFolderPath, outputFileName);
        if(file.exists()){
            file.delete();
        }
        // try-with-resources closes the stream after both success and failure.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // compress reports a failed write of the stream by returning false.
            if (!bitmapImage.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                throw new IOException("JPEG not written");
            }
            fos.flush();
            LogHelper.d(TAG, "saveBitmap ... saved ");
            LogHelper.d(TAG, "saveBitmap ... file.getAbsolutePath() = " + file.getAbsolutePath());
            LogHelper.d(TAG, "saveBitmap ... file.length() = " + file.length());
        } catch (Exception e) {
            LogHelper.d(TAG, "saveBitmap ... error " + e.toString());
            e.printStackTrace();
            return null;
        }
        return file;
    }

    public Workdone getTargetWorkdone() {
        return targetWorkdone;
    }

    /**
     * Must be called before the camera returns, because onActivityResult attaches the photo to
     * this workdone and skips saving when it is null.
     */
    public void setTargetWorkdone(Workdone targetWorkdone) {
        this.targetWorkdone = targetWorkdone;
    }


}
