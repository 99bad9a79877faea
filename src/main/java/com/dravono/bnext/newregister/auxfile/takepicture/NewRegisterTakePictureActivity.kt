package com.dravono.bnext.newregister.auxfile.takepicture

/**
 * The camera screen of the register flow: the photo of an auxiliary document is taken and
 * reviewed as on the common camera screen, and handed back through PictureData.
 */
class NewRegisterTakePictureActivity : InjectableTakePictureActivity()
