package com.fenbelor.painting.common.viewmodel

import com.common.core.module.model.BasicViewModel

/** The app's view-model base; everything it needs comes from BasicViewModel. */
open class BXBViewModel : BasicViewModel()
