/*
 * Shows a help page form, loads its details through the view model and lets the user attach images
 * from the camera or gallery before submitting a report. Observers registered in onCreateView feed
 * view model state (loading, errors, snackbars, page details, photo URI, attachments, submission)
 * into the binding or into navigation. For a camera capture, dismissDialog opens the source
 * dialog, and choosing the camera checks the permission (code 103). takePhoto then publishes a
 * FileProvider URI to the view model, and its photoUri observer launches the camera (code 101),
 * whose result hands the stored URI back. onCreateView must run before everything else, because it
 * injects dependencies and sets binding, helpPage, networkId and viewModel.
 */
package com.renrizo.app.ui.support.help.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.renrizo.app.R
import com.renrizo.app.app.App
import com.renrizo.app.ui.support.help.HelpBaseFragment
import com.renrizo.app.ui.support.help.confirmation.HelpConfirmationFragment
import message.SnackbarMessage
import databinding.HelpPageBinding
import app.help.HelpPageView
import app.help.ReportIssueViewModel as HelpPageViewModel
import app.help.ReportIssueViewModelFactory
import attachment.HelpAttachment
import attachment.HelpPageAttachmentListAdapter
import help.FormActions
import help.HelpPage
import help.HelpPageDetails
import notification.NotificationParams
import app.data.local.DataPreferences
import app.util.PermissionHelper
import java.io.File
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class HelpPageFragment : HelpBaseFragment(), HelpPageView {

  @Inject lateinit var viewModelFactory: ReportIssueViewModelFactory
  @Inject lateinit var dataPreferences: DataPreferences
  @Inject lateinit var permissionHelper: PermissionHelper
  private lateinit var binding: HelpPageBinding
  private lateinit var helpPage: HelpPage
  /**
   * Stays -1 until onCreateView reads the argument, and is passed to both loadPageDetails and
   * submitReport.
   */
  private var networkId: Int = -1
  private lateinit var attachmentListAdapter: HelpPageAttachmentListAdapter
  private lateinit var viewModel: HelpPageViewModel
  private val disposables = CompositeDisposable()

  private val loadingObserver = Observer<Boolean> {
    onLoadingChanged(it)
  }
  private val errorObserver = Observer<NotificationParams?> { handleError(it) }
  private val pageDetailsObserver = Observer<HelpPageDetails> { bindPageDetails(it) }
  private val snackbarObserver = Observer<SnackbarMessage> { showSnackbar(it) }
  private val photoUriObserver = Observer<Uri> { onPhotoUriReady(it) }
  private val requestSentObserver = Observer<Boolean> { onRequestSentChanged(it) }

  /**
   * Literal text takes precedence over messageResId; when both are null the snackbar is null and
   * every later call is skipped, so nothing shows.
   */
  private fun showSnackbar(snackbarMessage: SnackbarMessage) {
    val snackbar = snackbarMessage.text?.let {
      Snackbar.make(binding.helpContainer, it, Snackbar.LENGTH_LONG)
    } ?: snackbarMessage.messageResId?.let {
      Snackbar.make(binding.helpContainer, it, Snackbar.LENGTH_LONG)
    }

    snackbarMessage.actionResId?.let {
      snackbar?.setAction(it) {
        onSnackbarActionClick(snackbarMessage, it)
      }
      snackbar?.setActionTextColor(resources.getColor(R.color.snackbar_action))
    }

    snackbar?.show()
  }

  private fun onSnackbarActionClick(
    snackbarMessage: SnackbarMessage,
    it: View
  ) {
    // The non-null assertion holds because this listener is only attached inside the actionResId
    // let block in showSnackbar.
    handleSnackbarAction(snackbarMessage.actionResId!!)
  }

  private fun checkCameraPermission() {
    val cameraPermission = PermissionHelper.PermissionGroup.CAMERA
    if (permissionHelper.hasPermissions(cameraPermission)) {
      takePhoto()
    } else {
      // 103: camera permission request code
      permissionHelper.requestPermissions(
          this, cameraPermission, 103
      )
    }
  }

  /**
   * The true flag marks a camera capture; addAttachment passes false for gallery picks.
   */
  private fun submitPhoto(uri: Uri?) {
    viewModel.preparePhotoAttachment(uri, true)
  }

  private fun onPermissionResult(grantResults: IntArray) {
    // Only the first result is read, since a single permission group is requested under this code.
    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      takePhoto()
    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
      // After a denial, a false rationale answer means the system will not ask again, so
      // showPrompt becomes true and the view model can offer the settings route.
      val showPrompt =
          !permissionHelper.shouldShowRationale(this, PermissionHelper.PermissionGroup.CAMERA)
      viewModel.showCameraSettingsPrompt(showPrompt)
    }
  }

  private fun setAttachments(attachments: MutableList<HelpAttachment>) {
    // The cast relies on onCreateView having installed attachmentListAdapter on this RecyclerView.
    binding.sectionInclude.issueRecyclerView.adapter.let {
      (it as HelpPageAttachmentListAdapter).setItems(attachments)
    }
  }

  private fun onAttachmentSelected(helpAttachment: HelpAttachment) {
    viewModel.attachFile(helpAttachment)
  }

  private fun addAttachment(uri: Uri?) {
    viewModel.preparePhotoAttachment(uri, false)
  }

  private fun handleSnackbarAction(actionResId: Int) {
    if (actionResId == R.string.go_to_settings) {
      openAppSettings()
    }
  }

  private fun launchCamera(uri: Uri) {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
    // 101: camera capture request code
    startActivityForResult(
        Intent.createChooser(intent, getString(R.string.open)), 101
    )
  }

  private fun launchGalleryPicker() {
    val intent = Intent(Intent.ACTION_PICK)
    intent.type = "image/*"
    // 102: gallery pick request code
    startActivityForResult(
        Intent.createChooser(intent, getString(R.string.open)),
        102
    )
  }

  private fun bindPageDetails(pageDetails: HelpPageDetails?) {
    binding.setViewModel(pageDetails)
  }

  private fun requestHelpPage(): Boolean =
    viewModel.loadPageDetails(helpPage.id, networkId)

  private fun showImageSourceDialog(context: Context) {
    val options = arrayOf(
        getString(R.string.take_photo), getString(R.string.choose_from_gallery)
    )
    // The which index matches the options order used by onImageSourceSelected: 0 for camera, 1 for
    // gallery.
    AlertDialog.Builder(context).setItems(options) { _, which ->
      onImageSourceSelected(which)
    }
        .show()
  }

  private fun openAppSettings() {
    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = Uri.parse("package:com.renrizo.app")
    startActivity(intent)
  }

  private fun onImageSourceSelected(which: Int) {
    when (which) {
      0 -> checkCameraPermission()
      1 -> launchGalleryPicker()
    }
  }

  private fun handleError(error: NotificationParams?) {
    // A null notification is treated as a signal to leave the page rather than show anything.
    if (error == null) {
      goBack()
    } else {
      showNotification(error)
    }
  }

  private fun onPhotoUriReady(uri: Uri) {
    launchCamera(uri)
  }

  private fun takePhoto() {
    val context = requireContext()
    val photoUri = createTempPhotoUri(context)
    viewModel.publishPhotoUri(photoUri)
  }

  /**
   * The fixed file name means each capture writes over the previous temporary photo in the app's
   * external photos directory.
   */
  private fun createTempPhotoUri(context: Context): Uri {
    val fileName = "temp_photo.jpg"
    val file = File(context.getExternalFilesDir("photos"), fileName)
    return FileProvider.getUriForFile(context, "com.renrizo.app.fileprovider", file)
  }

  private fun onRequestSentChanged(isSent: Boolean) {
    if (isSent) {
      val fragment = HelpConfirmationFragment.FACTORY.create()
      navigateTo(fragment, getString(R.string.request_sent))
    }
  }

  private fun onLoadingChanged(loading: Boolean?) {
    binding.sectionInclude.setIssueFlag(loading)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Injection must come first, because the factory, preferences and permission helper are used
    // right below.
    App.getAppComponent().inject(this)
    val binding = HelpPageBinding.inflate(inflater, container, false)
    binding.sectionInclude.setNetworkModel(this)
    binding.sectionInclude.setIssueModel(arguments?.getParcelable("Category"))
    binding.sectionInclude.setCardModel(dataPreferences.user)
    binding.sectionInclude.issueTitle = ObservableField("")
    binding.sectionInclude.issueDetails = ObservableField("")
    this.binding = binding

    // Without a Page argument a placeholder with id -1 is used, which is then sent to
    // loadPageDetails.
    helpPage = arguments?.getParcelable("Page") ?: HelpPage(-1, "")
    networkId = arguments?.getInt("NetworkId", -1) ?: -1
    viewModel = ViewModelProvider(this, viewModelFactory)
        .get(HelpPageViewModel::class.java)
    viewModel.topNotification.observe(viewLifecycleOwner, errorObserver)
    viewModel.isLoading().observe(viewLifecycleOwner, loadingObserver)
    viewModel.isSubmitted().observe(viewLifecycleOwner, requestSentObserver)
    viewModel.errorMessage.observe(viewLifecycleOwner, snackbarObserver)
    viewModel.pageDetails.observe(viewLifecycleOwner, pageDetailsObserver)
    viewModel.photoUri.observe(viewLifecycleOwner, photoUriObserver)
    // Each new attachment list replaces the adapter's items through setAttachments.
    viewModel.attachments.observe(viewLifecycleOwner, Observer { setAttachments(it) })
    attachmentListAdapter = HelpPageAttachmentListAdapter()
    // This subscription is cleared in onDestroyView so a recreated view does not keep the old
    // adapter's listener.
    disposables.add(
        attachmentListAdapter.attachmentSelected()
            .subscribe { onAttachmentSelected(it) }
    )
    binding.sectionInclude.issueRecyclerView.adapter = attachmentListAdapter
    binding.sectionInclude.setSettingsModel(attachmentListAdapter)

    // Runs on every view creation, so the details are requested again whenever the view is
    // rebuilt.
    requestHelpPage()

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    disposables.clear()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // An empty result array, as with a cancelled request, is ignored instead of indexing element
    // 0.
    if (!grantResults.isEmpty()) {
      when (requestCode) {
        103 -> onPermissionResult(grantResults)
      }
    }
  }

  override fun onLayoutChanged(oldState: Int, newState: Int) {
    if (newState == 1) {
      requestHelpPage()
    }
  }

  override fun onBackPressed() {
    // Removes the attachment files through the view model when the user backs out without
    // submitting.
    viewModel.removeAttachmentFiles()
  }

  override fun dismissDialog() {
    showImageSourceDialog(requireContext())
  }

  override fun showReportResult(
    pageDetails: HelpPageDetails,
    category: FormActions,
    email: String,
    description: String
  ) {
    // The view model takes description before email, the reverse of this method's parameter order.
    viewModel.submitReport(networkId, pageDetails, category, description, email)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Cancelled or failed pickers are ignored, so no attachment is prepared.
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        101 -> {
          // The camera writes to the URI given in EXTRA_OUTPUT, so the stored photoUri value is
          // used instead of the result intent.
          submitPhoto(viewModel.photoUri.value)
        }
        102 -> {
          // Gallery picks return the selected image URI in the intent data, which may be null.
          addAttachment(data?.data)
        }
      }
    }
  }

  companion object {
    /**
     * These argument keys must match the ones onCreateView reads: NetworkId, Page and Category.
     */
    fun newInstance(networkId: Int, page: HelpPage, category: FormActions): HelpPageFragment =
      HelpPageFragment().apply {
        arguments = Bundle().apply {
          putInt("NetworkId", networkId)
          putParcelable("Page", page)
          putParcelable("Category", category)
        }
      }
  }
}
