/*
 * Edits the user's profile. It loads the profile through the view model and shows the head image,
 * nickname, sex, birthday and introduction, then saves all five fields in one repository call. The
 * nickname and introduction are edited on other navigation screens and passed back through the
 * shared event service, which onUIShow reads when this screen shows again. A new head image goes
 * through a permission request, the image launcher and a 1:1 crop in FosUCropActivity. onUiReady
 * then picks up the crop result, writes it to a file, shrinks it to 200x200 and uploads it, and
 * the returned address replaces url.
 */
package com.daltavia.future.me.fragment.edit

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.bigkoo.pickerview.TimePickerView
import com.daltavia.component.dialog.FosDialog
import com.daltavia.component.dialog.IDialog
import com.daltavia.component.glide.loadPlaceSelf
import com.daltavia.component.glide.loadWithError
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.me.R
import com.daltavia.future.me.activity.crop.FosUCropActivity
import com.daltavia.future.me.databinding.FosFutureEditUserHeadBinding
import com.daltavia.future.me.fragment.me.MeViewModel
import com.daltavia.kit.component.base.delegate.FosDelegateFragment
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.extends_.timestampToStr
import com.daltavia.service.FosServiceFactory
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import com.daltavia.signsdk.callback.OnFosUploadImgCallback
import com.yalantis.ucrop.UCrop

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

import org.koin.java.KoinJavaComponent

class FutureMeEditFragment : FosDelegateFragment<FosFutureEditUserHeadBinding>() {

    /**
     * Supplies profileData, which onObserver watches; getProfile at the end of onUiCreate starts
     * the load.
     */
    private val vm: MeViewModel by viewModel()

    /**
     * Holds the crop request built by startCrop and is replaced on every crop.
     */
    var uCrop: UCrop? = null

    /**
     * Server address of the head image that save sends. It is set from the loaded profile and
     * replaced by each successful upload, and save refuses while it is null or empty.
     */
    private var url: String? = null

    companion object {
        private const val TAG = "FutureMeEditFragment"

        /**
         * Request codes passed to delegateRequestPermission and matched again in
         * onFosPermissionSuccess to choose the camera or the album.
         */
        private const val CAMERA_IMG_TYPE = 2
        private const val PHOTO_ALBUM_TYPE = 300
    }

    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)

    //临时存储
    private val cropImage = "CropImage"
    /**
     * Local path of the cropped image written by getClipRectImage; empty until a crop result is
     * handled.
     */
    private var imgPath = ""
    /**
     * Full nickname, kept before any shortening for display. Save reloads it from nikeNameEvent.
     */
    private var nickname = ""

    /**
     * Sex code sent on save. The picker sets it to list index plus one; it stays 0 until the
     * profile or the picker sets it.
     */
    private var sexPosition = 0
    /**
     * Labels in the same order as codes 1, 2 and 3 in onObserver, so index i maps to code i + 1.
     */
    private val listSex = mutableListOf<String>()
    /**
     * Birthday as a timestamp string, the same form the picker writes from Date.time; empty means
     * no birthday.
     */
    private var birthDate = ""

    private val imgResultLauncher = ImgResultLauncher()

    /**
     * Main-thread handler that runs the delayed reset of isExecuting; onUiDestroy clears it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * True from the start of a save until three seconds after its reply; while true, further saves
     * are ignored.
     */
    private var isExecuting = false

    override fun onDelegate(savedInstanceState: Bundle?) {
    }

    override fun onObserver() {
        vm.profileData.observe(this) { data ->
            bind.ivUserHead.loadPlaceSelf(
                data?.headImg, R.drawable.fos_future_vip_ic_head_default
            )
            url = data?.headImg
            // Falls back to the phone number when no nickname is set, and that text then counts as
            // the nickname for saving.
            if (data?.nickname.isNullOrEmpty()) {
                bind.tvNicheng.text = data?.userPhone
            } else {
                bind.tvNicheng.text = data?.nickname
            }
            nickname = bind.tvNicheng.text.toString()
            // Shortens display only. For example, a 20-character name shows its first 15
            // characters plus "...", while 15 or fewer are shown whole.
            if(bind.tvNicheng.text.toString().length > 15){
                bind.tvNicheng.text = bind.tvNicheng.text.subSequence(0,15).toString() + "..."
            }
            // Updates sex only when the profile has one. A code outside 1 to 3 is still kept in
            // sexPosition but leaves the label unchanged.
            if (null != data?.sex) {
                sexPosition = data.sex!!
                when (data.sex) {
                    1 -> bind.tvSexValue.text = getString(com.daltavia.future.resource.R.string.fos_res_me_47)
                    2 -> bind.tvSexValue.text = getString(com.daltavia.future.resource.R.string.fos_res_me_48)
                    3 -> bind.tvSexValue.text = getString(com.daltavia.future.resource.R.string.fos_res_me_49)
                }
            }
            if (data?.profile.isNullOrEmpty()) {
                bind.tvBriefIntroduction.text = ""
            } else {
                bind.tvBriefIntroduction.text = data?.profile.toString()
            }
            // An empty value here lets save skip the future-date check.
            birthDate = data?.metaBirthdayTs ?: ""
            bind.tvDate.text = data?.metaBirthdayTs?.timestampToStr("yyyy-MM-dd")

            // Publishes the brief introduction and the whole nickname, never the shortened one, so
            // onUIShow, the nickname screen and saving all get the stored name.
            FosServiceFactory.getInstance().eventService.briefIntroductionEvent.message(bind.tvBriefIntroduction.text.toString())
            FosServiceFactory.getInstance().eventService.nikeNameEvent.message(nickname)
        }
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        imgResultLauncher.init(this)
        imgResultLauncher.setListener(object : ImgResultLauncher.OnImgResultListener {
            override fun onImgResult(uri: Uri) {
                //调用裁剪页面
                FosServiceFactory.getInstance().eventService.isSelectCropEvent.message(false)
                startCrop(uri)
            }
        })
        // Cleared first so a repeated onUiCreate does not add the labels twice.
        listSex.clear()
        listSex.add(getString(com.daltavia.future.resource.R.string.fos_res_me_47))
        listSex.add(getString(com.daltavia.future.resource.R.string.fos_res_me_48))
        listSex.add(getString(com.daltavia.future.resource.R.string.fos_res_me_49))

        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        bind.consPerson.setOnClickListener {
            findNavController().navigate(R.id.nav_futureMeNikeNameFragment)
        }
        bind.consBriefIntroduction.setOnClickListener {
            findNavController().navigate(R.id.nav_futureMeUpdateBriefIntroductionFragment)
        }
        bind.consSex.setOnClickListener {
            showSex()
        }
        bind.ivUserHead.setOnClickListener {
            showCapture()
        }
        bind.ivCapture.setOnClickListener {
            showCapture()
        }
        bind.consBirth.setOnClickListener {
            showDatePicker()
        }
        bind.btnNext.setOnClickListener {
            // Takes the latest nickname from the event, since the nickname screen may have changed
            // it after the profile loaded.
            nickname = FosServiceFactory.getInstance().eventService.nikeNameEvent.value ?: ""
            if (url.isNullOrEmpty()) {
                FosToast.showBlack(requireActivity(), com.daltavia.future.resource.R.string.fos_res_personal_null_heading)
                return@setOnClickListener
            }
            if (nickname.isEmpty()) {
                FosToast.showBlack(requireActivity(), com.daltavia.future.resource.R.string.fos_res_personal_null_nikename)
                return@setOnClickListener
            }
            Log.d(TAG, "birthDate:$birthDate")
            // Refuses a birthday at or after the current time; an empty birthday passes.
            if (!TextUtils.isEmpty(birthDate) && System.currentTimeMillis() <= birthDate.toLong()) {
                FosToast.showBlack(requireActivity(), com.daltavia.future.resource.R.string.fos_res_select_date_not_legal)
                return@setOnClickListener
            }
            // url was checked to be non-empty above. The introduction is read from the text view
            // that onUIShow refreshed.
            updateInfo(
                url!!,
                nickname,
                sexPosition.toString(),
                birthDate,
                bind.tvBriefIntroduction.text.toString(),
            )
        }
        // The reply arrives later through profileData in onObserver.
        vm.getProfile()
    }

    override fun onUiReady() {
        // Crop result left by FosUCropActivity in a shared field; it is null when no crop has
        // returned.
        val resultUri = FosUCropActivity.resultUrl
        val isSelect =
            FosServiceFactory.getInstance().eventService.isSelectCropEvent.value ?: false
        // When the select flag is set, only the image from the "url" argument is shown, with the
        // person icon on error. Otherwise a crop result is processed and uploaded.
        if (isSelect) {
            val imgUrl = arguments?.getString("url")
            bind.ivUserHead.loadWithError(imgUrl, R.drawable.fos_future_person_icon)
        } else if (resultUri != null) {
            // Rewrites the cropped bitmap as a JPEG under dataDir/clip and publishes that path
            // through imgPathEvent.
            imgPath = getBitmapFromUri(resultUri)?.let { getClipRectImage(it) }.toString()
            FosServiceFactory.getInstance().eventService.imgPathEvent.message(imgPath)
            bind.ivUserHead.setImageBitmap(getBitmapFromUri(resultUri))
            // Puts the shrunk copy in the same folder, e.g. ".../clip/123.jpg" gives
            // ".../clip/<now>.jpg".
            val outputPath = extractLastDirectory(imgPath) + "/" + System.currentTimeMillis() + ".jpg"
            Log.e(TAG, "outputPath--$outputPath")
            // If shrinking fails, the uncompressed clip file is uploaded instead.
            val success = resizeImage(imgPath, outputPath, 200, 200)
            if (success) {
                Log.e(TAG, "Image resized successfully!")
                uploadImg(File(outputPath))
            } else {
                Log.e(TAG, "Failed to resize image")
                uploadImg(File(imgPath))
            }
        }
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
        // Drops any pending reset of isExecuting so it cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onUIShow() {
        // Replaces the shortened display with the full nickname from the event each time the
        // screen shows again.
        bind.tvNicheng.text =
            FosServiceFactory.getInstance().eventService.nikeNameEvent.value
        bind.tvBriefIntroduction.text =
            FosServiceFactory.getInstance().eventService.briefIntroductionEvent.value
    }

    override fun onUIHide() {
    }

    private fun showSex() {
        SexPop(
            listSex,
            object : SexPop.OnSexPopListener{
                override fun onSexSelect(position: Int) {
                    bind.tvSexValue.text = listSex[position]
                    // For example, choosing the second entry (position 1) stores code 2.
                    sexPosition = position + 1
                }
            }
        ).show(
            requireActivity(),
            FosPopWindow.ShowConfig(
                requireActivity().window.decorView,
                Point(0, 0),
                Gravity.BOTTOM
            )
        )
    }

    private fun showCapture() {
        UploadUserHeadPop(object : UploadUserHeadPop.OnBottomListPopListener {
            override fun onOpenCamera() {
                Log.i(TAG, "onOpenCamera: ")
                // The camera asks for the storage permissions plus CAMERA, while the album asks
                // only for image read access.
                val permissionList = permission.getStoragePermissions()
                permissionList.add(Manifest.permission.CAMERA)
                delegateRequestPermission(permissionList.toTypedArray(), CAMERA_IMG_TYPE)
            }

            override fun onOpenAlbum() {
                Log.i(TAG, "onOpenAlbum: ")
                val permissionList = permission.getImageReadOnly()
                delegateRequestPermission(permissionList.toTypedArray(), PHOTO_ALBUM_TYPE)
            }
        })
            .show(
                requireActivity(),
                FosPopWindow.ShowConfig(
                    requireActivity().window.decorView,
                    Point(0, 0),
                    Gravity.BOTTOM
                )
            )
    }

    private fun basisConfig(uCrop: UCrop): UCrop {
        // Fixes the crop frame at a 1:1 ratio, which the 200x200 resize in onUiReady expects.
        uCrop.withAspectRatio(1.toFloat(), 1.toFloat())
        return uCrop
    }

    private fun advancedConfig(uCrop: UCrop): UCrop {
        val options: UCrop.Options = UCrop.Options()
        // PNG at quality 100, with the bottom controls hidden and free-style cropping allowed.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setCompressionQuality(100)
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(true)
        return uCrop.withOptions(options)
    }

    private fun startCrop(uri: Uri) {
        val cropImageName = cropImage + ".jpg"
        uCrop =
            UCrop.of(uri, Uri.fromFile(File(requireActivity().cacheDir, cropImageName)))
        uCrop = basisConfig(uCrop!!)
        uCrop = advancedConfig(uCrop!!)
        val intent = uCrop!!.getIntentFos(requireActivity())
        // Sends the UCrop intent to FosUCropActivity, whose resultUrl onUiReady reads.
        intent.setClass(requireActivity(), FosUCropActivity::class.java)
        startActivity(intent)
    }

    private fun getBitmapFromUri(uri: Uri): Bitmap? {
        // Returns null on any failure to read or decode the image.
        return try {
            MediaStore.Images.Media.getBitmap(
                requireActivity().contentResolver,
                uri
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun getImageUri(inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // Saves the bitmap to the shared image store under the title "Title" and parses the
        // returned string as a Uri.
        val path = MediaStore.Images.Media.insertImage(
            requireActivity().contentResolver,
            inImage,
            "Title",
            null
        )
        return Uri.parse(path)
    }

    private fun getClipRectImage(clipBitmap: Bitmap): String {
        //目标文件夹
        val targetSDPath = requireContext().dataDir.path + "/clip"
        val targetFile = File(targetSDPath)
        if (!targetFile.exists()) targetFile.mkdirs()
        // Named by current milliseconds, so each crop gets a new file.
        val clipImgFile = File(targetFile, System.currentTimeMillis().toString() + ".jpg")

        try {
            val fos = FileOutputStream(clipImgFile)
            clipBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            return clipImgFile.path
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty path means writing the file failed.
        return ""
    }

    override fun onFosPermissionSuccess(
        requestCode: Int,
        isAllGrant: Boolean,
        permissions: Map<String, Boolean>
    ) {
        super.onFosPermissionSuccess(requestCode, isAllGrant, permissions)
        // Stops here if any requested permission was denied, so nothing is launched.
        if (!isAllGrant) return
        Log.i(TAG, "onFosPermissionSuccess: 已获得权限 requestCode = $PHOTO_ALBUM_TYPE")
        when (requestCode) {
            CAMERA_IMG_TYPE -> {
                imgResultLauncher.launcherCamera()
            }
            PHOTO_ALBUM_TYPE -> {
                imgResultLauncher.launcherAlbum()
            }
        }
    }

    override fun onFosPermissionShouldRequest(requestCode: Int, permissions: List<String>) {
        super.onFosPermissionShouldRequest(requestCode, permissions)
        permissions.forEach {
            Log.i(TAG, "onFosPermissionShouldRequest: $it")
        }
        // Shown when permissions should be asked for again. Confirming opens the app's permission
        // settings page, and cancelling just closes the dialog.
        FosDialog.Builder(requireActivity() as AppCompatActivity)
            .setMessage(getString(com.daltavia.future.resource.R.string.fos_res_permission_message))
            .setCancelable(false)
            .setNegativeButton(getString(com.daltavia.future.resource.R.string.fos_res_cancel))
            .setPositiveButton(getString(com.daltavia.future.resource.R.string.fos_res_sure),
                object: IDialog.OnClickListener{
                    override fun onClick(dialog: IDialog) {
                        permission?.intentAppPermissionPage(requireContext())
                    }
                })
            .show()
    }

    private fun showDatePicker() {
        // The type flags show only year, month and day.
        TimePickerView.Builder(requireContext()
        ) { date: Date, v: View? ->
            birthDate = date.time.toString()
            bind.tvDate.text = date.time.toString().timestampToStr("yyyy-MM-dd")
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText(getString(com.daltavia.future.resource.R.string.fos_res_cancel))
            .setSubmitText(getString(com.daltavia.future.resource.R.string.fos_res_sure))
            .setSubmitColor(com.daltavia.future.resource.R.color.fos_res_color_0018f9)
            .setCancelColor(com.daltavia.future.resource.R.color.fos_res_black)
            .isCenterLabel(false)
            .build().show()
    }

    private fun updateInfo(headimg: String, nickName: String, sex: String, birthday: String, profile: String) {
        // Ignores taps while a save is running or during the three seconds after its reply.
        if (isExecuting) {
            return; // 如果已经在执行任务，则不再继续执行
        }
        isExecuting = true; // 设置任务执行状态为true
        bind.viewLoading.visibility = View.VISIBLE
        Log.e(TAG, "sex --$sex")
        Log.e(TAG, "headimg --$headimg")
        Log.e(TAG, "nickName --$nickName")
        Log.e(TAG, "birthday --$birthday")
        Log.e(TAG, "profile --$profile")
        // Sends all five fields together, so any field not changed here is resent with its loaded
        // value.
        fosUserRepository.updateInfoV3(headimg, nickName, sex, birthday, profile,  object :
            OnFosProfileCallback {
            override fun onResult(fosCode: FosCode, data: ProfileData?) {

                // Runs on every reply: it hides the loading view and schedules the reset. It then
                // finishes the activity on success, or shows the error message and stays.
                bind.viewLoading.visibility = View.GONE
                resetExecuting();
                if (fosCode != FosCode.SUCCESS) {
                    FosToast.showBlack(requireActivity(), fosCode.message)
                    return
                }
                requireActivity().finish()
            }
        })
    }

    private fun uploadImg(file: File) {
        // On success url becomes the returned address. On failure url keeps its previous value, so
        // save still uses the old head image.
        fosUserRepository.uploadImage(file, object : OnFosUploadImgCallback {
            override fun onResult(fosCode: FosCode, data: String?) {
                if (fosCode != FosCode.SUCCESS) {
                    FosToast.showBlack(requireActivity(), fosCode.message)
                    return
                }
                url = data
            }
        })
    }

    private fun extractLastDirectory(path: String): String {
        // For example, "/data/x/clip/5.jpg" gives "/data/x/clip"; a path without a slash is
        // returned unchanged.
        val lastSlashIndex = path.lastIndexOf('/')
        if (lastSlashIndex != -1) {
            return path.substring(0, lastSlashIndex)
        }
        return path // 如果没有找到最后一个斜杠，返回原始路径
    }

    private fun resizeImage(imgPath: String, outputPath: String, newWidth: Int, newHeight: Int): Boolean {
        try {
            val options = BitmapFactory.Options()
            // The first pass reads only the image size, which calculateInSampleSize needs before
            // the real decode.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imgPath, options)
            options.inSampleSize = calculateInSampleSize(options, newWidth, newHeight)
            options.inJustDecodeBounds = false
            var originalBitmap = BitmapFactory.decodeFile(imgPath, options)

            // Stretches the decoded bitmap to exactly newWidth by newHeight, whatever its shape.
            val resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, false)
            val outputStream = FileOutputStream(outputPath)
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()

            originalBitmap.recycle()
            resizedBitmap.recycle()

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Doubles the sample while both halves divided by it still reach the target. For 1000x800
     * against 200x200, the halves are 500 and 400: the sample goes 1 to 2 to 4, stops because 125
     * is below 200, and returns 4, which decodes about 250x200.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    private fun resetExecuting() {
        // Clears the guard 3000 ms after the reply, so taps in that window are still ignored.
        handler.postDelayed({
            isExecuting = false
        }, 3000); // 3000毫秒后重置
    }

}
